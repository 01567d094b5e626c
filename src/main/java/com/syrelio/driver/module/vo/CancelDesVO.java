/*
 * Copies the description and details from a CancelDesEntity; a null entity gives a VO with both
 * fields null instead of throwing.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.CancelDesEntity;

/**
 * 取消说明：标题与详情
 */
public class CancelDesVO {
    public String description;
    public String details;

    public static CancelDesVO createFrom(CancelDesEntity entity) {
        CancelDesVO vo = new CancelDesVO();
        if (entity != null) {
            vo.description = entity.description;
            vo.details = entity.details;
        }
        return vo;
    }
}
