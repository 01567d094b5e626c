package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.OrderSummaryEntity;

import java.util.List;

/**
 * One page of an order list.
 */
public class OrderDataVO {
    public int totalCount;
    /**
     * Holds entities as they are; convert each with OrderSummaryVO.createFrom for display.
     */
    public List<OrderSummaryEntity> list;
}
