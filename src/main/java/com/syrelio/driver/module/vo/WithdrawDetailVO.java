/*
 * Turns a withdrawal record into the detail screen's fields, renaming them and replacing missing
 * values with 0.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.WithdrawDetailsEntity;

/**
 * 提现详情
 */
public class WithdrawDetailVO {
    public double withdrawalFee;
    public String poundage;
    /**
     * 1 银行卡, 2 微信, 3 支付宝
     */
    public int withrawalWay;
    public String withdrawalAccountName;
    public String withdrawalAccount;
    public long applyTime;
    /**
     * 0 while not audited yet
     */
    public long auditTime;
    /**
     * 1 待审核, 2 审核通过, 3 审核失败
     */
    public int auditResult;
    /**
     * 1 提现中, 2 提现成功, other 提现失败
     */
    public int withdrawalStatus;
    public String remark;

    public static WithdrawDetailVO createFrom(WithdrawDetailsEntity entity) {
        WithdrawDetailVO vo = new WithdrawDetailVO();
        // A null cash becomes 0 rather than throwing on unboxing.
        vo.withdrawalFee = entity.cash != null ? entity.cash : 0;
        vo.poundage = entity.poundage;
        vo.withrawalWay = entity.collectType;
        vo.withdrawalAccountName = entity.collectName;
        vo.withdrawalAccount = entity.collectAccount;
        vo.applyTime = entity.createOn;
        // handlingOn is a Date turned into epoch milliseconds; null gives 0, the "not audited yet"
        // value above.
        vo.auditTime = entity.handlingOn != null ? entity.handlingOn.getTime() : 0;
        // A null status gives 0, which is none of the three audit codes, so the screen must handle
        // it as unknown.
        vo.auditResult = entity.status != null ? entity.status : 0;
        vo.withdrawalStatus = entity.withdrawalStatus;
        vo.remark = entity.reason;
        return vo;
    }
}
