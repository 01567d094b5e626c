/*
 * Gathers what the withdrawal page needs from the driver entity: the withdrawable amount, the fee
 * and the payee name.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.DriverEntity;

/**
 * 提现页面：可提现金额、手续费和收款人
 */
public class WithdrawalVO {
    /**
     * 可提现金额 (DriverEntity.totalBlance, 剩余可提现金额)
     */
    public double balance;
    public double poundageMoney;
    /**
     * 收款人：司机本人
     */
    public String accountName;

    public static WithdrawalVO createFrom(DriverEntity entity) {
        WithdrawalVO vo = new WithdrawalVO();
        vo.balance = entity.totalBlance;
        vo.poundageMoney = entity.poundageMoney;
        // The payee is always the driver's own name from the entity.
        vo.accountName = entity.name;
        return vo;
    }
}
