/*
 * Finds each label TextView in the inflated view by id and stores it in the fragment; unbind
 * clears those fields again. The direct field writes require the fields to remain visible within
 * this package.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class WithdrawDetailsFragment_ViewBinding implements Unbinder {
  private WithdrawDetailsFragment target;

  public WithdrawDetailsFragment_ViewBinding(WithdrawDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The quoted field name goes into that error message.
    target.mTvWithDrawFee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee, "field 'mTvWithDrawFee'", TextView.class);
    target.mTvWithDrawWay = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_way, "field 'mTvWithDrawWay'", TextView.class);
    target.mTvWithdrawAccountName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account_name, "field 'mTvWithdrawAccountName'", TextView.class);
    target.mTvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'mTvWithdrawAccount'", TextView.class);
    target.mTvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'mTvPoundage'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'mTvAuditTime'", TextView.class);
    target.mTvAuditResult = Utils.findRequiredViewAsType(source, R.id.tv_audit_result, "field 'mTvAuditResult'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawDetailsFragment target = this.target;
    // unbind works only once. Target is cleared before the fields, so a second call throws
    // IllegalStateException instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these writes, the fragment no longer references the views of the layout it was bound
    // to.
    target.mTvWithDrawFee = null;
    target.mTvWithDrawWay = null;
    target.mTvWithdrawAccountName = null;
    target.mTvWithdrawAccount = null;
    target.mTvPoundage = null;
    target.mTvApplyTime = null;
    target.mTvAuditTime = null;
    target.mTvAuditResult = null;
    target.mTvRemark = null;
  }
}
