/*
 * Maps an EvaluateEntity into display fields: the recent score becomes averageScore and the
 * overall score becomes cumulativeScore. Star counts are copied into a nested StarCount.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.EvaluateEntity;
import com.syrelio.driver.data.entity.TagEntity;

import java.util.List;

/**
 * 司机总评价：评分、累计接单、各星级评价数和评价标签
 */
public class EvaluationVO {
    public double averageScore;
    public double cumulativeScore;
    public int cumulativeOrder;
    public StarCount commonStarCountDto;
    public List<TagEntity> tags;

    public static class StarCount {
        public int starOne;
        public int starTwo;
        public int starThree;
        public int starFour;
        public int starFive;
    }

    public static EvaluationVO createFrom(EvaluateEntity entity) {
        EvaluationVO vo = new EvaluationVO();
        vo.averageScore = entity.scoreOfRecent;
        vo.cumulativeScore = entity.score;
        vo.cumulativeOrder = entity.orderCount;
        // When the entity has no star counts, commonStarCountDto stays null, so readers must check
        // it before use.
        if (entity.commonStarCountDto != null) {
            vo.commonStarCountDto = new StarCount();
            vo.commonStarCountDto.starOne = entity.commonStarCountDto.oneStar;
            vo.commonStarCountDto.starTwo = entity.commonStarCountDto.twoStar;
            vo.commonStarCountDto.starThree = entity.commonStarCountDto.threeStar;
            vo.commonStarCountDto.starFour = entity.commonStarCountDto.fourStar;
            vo.commonStarCountDto.starFive = entity.commonStarCountDto.fiveStar;
        }
        // The entity's list reference is assigned as it is, so changes through either object show
        // in both.
        vo.tags = entity.evaluates;
        return vo;
    }
}
