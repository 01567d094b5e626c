package com.syrelio.driver.data.entity;

/**
 * A shared ride order open to grabbing; totalFare is a String while routeFare is a double.
 */
public class GrabOrderEntity {
    // 发车时间
    public long deparTime;
    // 目的地名称
    public String destBuscircle;
    // 目的地城市
    public String destCity;
    // 原地名称
    public String originBuscircle;
    // 出发城市
    public String originCity;
    // 乘客人数
    public int pasNum;
    // 已选座
    public String resSeat;
    // 线路价格
    public double routeFare;
    // 线路uuid
    public String routeUuid;
    // 剩余座位数
    public int seat;
    // 订单状态
    public int subStatus;
    // 总价
    public String totalFare;
    // 时间类型
    public int typeTime;
    // 行程类型
    public int typeTrip;
    // 唯一简码
    public String uuid;
}
