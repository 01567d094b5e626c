package com.syrelio.driver.data.entity;

/**
 * 拼车订单池中的订单
 */
public class CarpoolPoolEntity {
    public String uuid;
    public int typeModule;
    public String originAddress;
    public String destAddress;
    public long deparTime;
    public int actualPasNum;
    public Double totalFare;
}
