/*
 * Copies the tag name from a TagEntity; a null entity gives a VO whose tagName is null.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.TagEntity;

/**
 * 取消原因
 */
public class CancelReasonVO {
    public String tagName;

    public static CancelReasonVO createFrom(TagEntity entity) {
        CancelReasonVO vo = new CancelReasonVO();
        if (entity != null) {
            vo.tagName = entity.tagName;
        }
        return vo;
    }
}
