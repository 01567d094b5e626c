/*
 * Public fields with no logic: a star-count object, a tag list that is null until assigned, and
 * three numbers.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

public class EvaluateEntity {
    public CommonStarCountDtoEntity commonStarCountDto;
    public List<TagEntity> evaluates;
    // 累计接单
    public int orderCount;
    // 总体评分
    public double score;
    // 最近评分
    public double scoreOfRecent;
}
