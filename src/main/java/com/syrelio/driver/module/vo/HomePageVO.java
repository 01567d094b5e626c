/*
 * Turns the entity's nullable boxed counters into primitives, with null becoming 0.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.HomePageEntity;

/**
 * The driver's work: orders completed, their total and minutes online.
 */
public class HomePageVO {
    public int orderCount;
    public double orderIncome;
    public long onlineTime;

    public static HomePageVO createFrom(HomePageEntity entity) {
        HomePageVO vo = new HomePageVO();
        // Unboxing a null would throw, so each field is checked first; for example, a null
        // orderIncome with orderCount 3 gives a count of 3 and an income of 0.0.
        vo.orderCount = entity.orderCount == null ? 0 : entity.orderCount;
        vo.orderIncome = entity.orderIncome == null ? 0 : entity.orderIncome;
        vo.onlineTime = entity.onlineTime == null ? 0 : entity.onlineTime;
        return vo;
    }
}
