package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 订单详情
 */
public class OrderEntity {
    public String uuid;
    public int status;  // OrderStatus
    public int typeTrip;    // 1实时单 2 预约单
    public int typeTime;
    public String originAddress;
    public String destAddress;
    public double originLat;
    public double originLng;
    public double destLat;
    public double destLng;
    public long deparTime;
    public String passengerMobile;
    public String remark;
    public Double totalFare;
    public List<OrderCostItemEntity> orderCostItemBean;
}
