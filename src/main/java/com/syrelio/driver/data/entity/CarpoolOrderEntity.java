/*
 * Public-field holder for one carpool sub-order; it has no behaviour of its own.
 */
package com.syrelio.driver.data.entity;

/**
 * 拼车子订单
 */
public class CarpoolOrderEntity {
    public String mainOrderUuid;
    public int typeModule;  // 3 乘客 其他 捎货
    public String originAddress;
    public String originDetailAddress;
    public String destAddress;
    public String destDetailAddress;
    public long deparTime;
    public int actualPasNum;
    public double planTrip; // 里程
    /**
     * Boxed, so a missing fare stays null instead of 0; check before unboxing.
     */
    public Double totalFare;
    public String remark;
    public String passengerMobile;
    public String senderMobile;
}
