/*
 * Public-field holder for one withdrawal's details. It covers the collecting and paying parties,
 * the amount, the fee, the status and the handling information. Times are mixed: createOn and
 * updateOn are primitive longs, while handlingOn is a Date that may be null.
 */
package com.syrelio.driver.data.entity;

import java.util.Date;

public class WithdrawDetailsEntity {

    /**
     * 主键
     */
    public String uuid;

    /**
     * 代收类型
     */
    public int collectType;

    /**
     * 代收人名称
     */
    public String collectName;

    /**
     * 代收人账户
     */
    public String collectAccount;

    /**
     * 代付类型
     */
    public String payType;

    /**
     * 代付人名称
     */
    public String payName;

    /**
     * 代付人账户
     */
    public String payAccount;

    /**
     * 提现金额
     */
    public Double cash;

    /**
     * 状态
     */
    public int withdrawalStatus;

    /**
     * 流水号
     */
    public String serialNum;

    /**
     * 提现手续费
     */
    public String poundage;

    /**
     * 处理人名字
     */
    public String handlingBy;

    /**
     * 处理人id
     */
    public String updateBy;

    /**
     * 申请时间
     */
    public long createOn;

    /**
     * 结束时间
     */
    public long updateOn;

    /**
     * 处理时间
     */
    public Date handlingOn;

    /**
     * 申请理由
     */
    public String reason;


    /**
     * This boxed Integer sits beside the int withdrawalStatus and stays null when absent, whereas
     * withdrawalStatus falls back to 0.
     */
    public Integer status;
}
