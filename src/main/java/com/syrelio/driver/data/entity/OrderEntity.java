/*
 * Public-field order detail; deparTime and totalFare are boxed, so either may be null and needs
 * checking before unboxing.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 订单详情
 */
public class OrderEntity {
    public String uuid;
    public int status;  // OrderStatus
    public int typeTrip;    // 1实时单 2 预约单
    public String originAddress;
    public String destAddress;
    public Long deparTime;
    public Double totalFare;
    public List<OrderCostItemEntity> orderCostItemBean;
}
