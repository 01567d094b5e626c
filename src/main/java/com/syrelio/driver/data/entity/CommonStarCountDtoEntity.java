/*
 * One public counter per star level, one to five, each starting at 0.
 */
package com.syrelio.driver.data.entity;

/**
 * 各星级评价数
 */
public class CommonStarCountDtoEntity {
    public int oneStar;
    public int twoStar;
    public int threeStar;
    public int fourStar;
    public int fiveStar;
}
