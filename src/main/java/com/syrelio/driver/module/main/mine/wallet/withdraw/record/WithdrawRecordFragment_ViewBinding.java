/*
 * Looks up the recycler view by id in the inflated layout and stores it in the fragment's field.
 * unbind clears that field and the reference to the fragment.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
  private WithdrawRecordFragment target;

  public WithdrawRecordFragment_ViewBinding(WithdrawRecordFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the layout lacks this id or the view is not an XRecyclerView, so a
    // layout change fails at bind time.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawRecordFragment target = this.target;
    // Since target is nulled just below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
  }
}
