package com.syrelio.driver.data.entity;

/**
 * 拼车主单 as the home page lists it.
 */
public class CarpoolHomeOrderEntity {
    public String mainOrderUuid;
    public int mainJoinStatus;
    public int mainCloseStatus;
    public String originAddress;
    public String destAddress;
    public long deparTime;  // 出发时间
    public int actualPasNum;    // 乘车人数
}
