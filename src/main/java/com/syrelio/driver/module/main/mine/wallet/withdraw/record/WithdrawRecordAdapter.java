/*
 * Binds one withdrawal record to a list row. The amount goes into the currency string, the
 * creation time goes through TimeUtils, and a status label is picked from two codes. The base
 * adapter starts with an empty list and the row layout, and rows are added later through setAll
 * and addAll.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import android.content.Context;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.WithdrawRecordEntity;
import com.syrelio.driver.util.TimeUtils;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

/**
 * 提现记录：金额、申请时间和状态
 */
public class WithdrawRecordAdapter extends RefreshAdapter<WithdrawRecordEntity> {

    public WithdrawRecordAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_withdraw_record);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawRecordEntity item) {
        // "%.2f" always prints two decimals, so a cash value of 12.5 shows as "12.50" inside the
        // currency string.
        holder.setText(R.id.tv_cash, getContext().getString(R.string.yuan, String.format("%.2f", item.cash)));
        holder.setText(R.id.tv_time, TimeUtils.paseDateAndTime(item.createOn));
        // status is the audit result, withdrawalStatus the payout state once the audit passed.
        String status;
        // Only status 1 and 2 are told apart; any other value, including 0, falls to the last
        // branch.
        if (item.status == 1) {
            status = "待审核";
        } else if (item.status == 2) {
            // withdrawalStatus 1 reads as in progress and 2 as success; every other value,
            // including 0, shows as a failed payout.
            status = item.withdrawalStatus == 1 ? "提现中" : item.withdrawalStatus == 2 ? "提现成功" : "提现失败";
        } else {
            status = "审核失败";
        }
        // The label is set on every bind, so a recycled row never keeps the status of an earlier
        // record.
        holder.setText(R.id.tv_status, status);
    }
}
