/*
 * Finds the head view and the tip card in the inflated layout and writes them into the fragment's
 * fields, failing at bind time if either id is missing or has the wrong type; unbind clears both
 * fields again.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.HeadView;

public class CarpoolOrderDetailFragment_ViewBinding implements Unbinder {
  private CarpoolOrderDetailFragment target;

  public CarpoolOrderDetailFragment_ViewBinding(CarpoolOrderDetailFragment target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.cardTip = Utils.findRequiredViewAsType(source, R.id.cardTip, "field 'cardTip'", CardView.class);
  }

  @Override
  public void unbind() {
    CarpoolOrderDetailFragment target = this.target;
    // A second unbind throws, because the first call set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.cardTip = null;
  }
}
