/*
 * Plain data holder for one order-linked location sample, with position, heading, accuracy,
 * timestamps, mileage and order status. All fields are public and the class has no logic.
 */
package com.syrelio.driver.data.entity;

import com.amap.api.maps.model.LatLng;

public class UploadOrderEntity {

    /**
     * 订单主键
     */
    public String orderUuid;

    /**
     * 乘客ID
     */
    public String passengerUuid;

    /**
     * 经纬度
     */
    public LatLng currentPoint;

    /**
     * 方向
     */
    public float angle;

    /**
     * 精度
     */
    public float accuracy;

    /**
     * This primitive long reads 0 when unset, while the boxed uploadTime and mileage stay null.
     */
    public long timeStamp;

    /**
     * 定位设备当前时间戳
     */
    public Long uploadTime;

    /**
     * 行驶里程
     */
    public Double mileage;

    /**
     * 订单状态
     */
    public int orderStatus;
}
