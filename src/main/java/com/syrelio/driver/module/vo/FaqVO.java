/*
 * Copies an article's title and link from a ProblemEntity, field by field.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.ProblemEntity;

/**
 * 常见问题
 */
public class FaqVO {
    public String articleTitle;
    public String articleUrl;

    public static FaqVO createFrom(ProblemEntity entity) {
        FaqVO vo = new FaqVO();
        vo.articleTitle = entity.articleTitle;
        vo.articleUrl = entity.articleUrl;
        return vo;
    }
}
