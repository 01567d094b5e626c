package com.syrelio.driver.data.entity;

/**
 * 投诉结果
 */
public class ComplainResultEntity {
    public int status;  // 0 未投诉 1 已投诉
    public int reason;
    public String remark;
}
