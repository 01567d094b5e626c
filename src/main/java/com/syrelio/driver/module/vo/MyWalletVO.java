/*
 * Builds the wallet figures from the driver entity; the two balance fields cross names between
 * entity and view object, as their comments note, so keep that crossing when editing.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.DriverEntity;

/**
 * 我的钱包：总金额、可提现金额和手续费说明
 */
public class MyWalletVO {
    /**
     * 总金额 (DriverEntity.balance, 总计收益)
     */
    public double totalBlance;
    /**
     * 可提现金额 (DriverEntity.totalBlance, 剩余可提现金额)
     */
    public double balance;
    public CharSequence poundageTitle;

    public static MyWalletVO createFrom(DriverEntity entity) {
        MyWalletVO vo = new MyWalletVO();
        vo.totalBlance = entity.balance;
        vo.balance = entity.totalBlance;
        vo.poundageTitle = entity.poundageTitle;
        return vo;
    }
}
