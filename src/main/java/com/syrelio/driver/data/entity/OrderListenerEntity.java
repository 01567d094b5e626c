/*
 * Public-field settings that DutyRemoteSource.saveRemindType sends after fastjson turns them into
 * a JSONObject.
 */
package com.syrelio.driver.data.entity;

/**
 * 听单设置
 */
public class OrderListenerEntity {
    public int remindType;  // RemindType
    public int sameWay; // 1 同向接单
    public String sameWayAddress;
    public double sameWayLat;
    public double sameWayLng;
}
