/*
 * Binds the header holder's title, detail and tag text views by id from the given source view into
 * its fields, and nulls them again on unbind. The constructor fails if any of the three ids is
 * missing from the source.
 */
package com.syrelio.driver.module.order.cancel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class OrderCancelActivity$ViewHolder_ViewBinding implements Unbinder {
  private OrderCancelActivity.ViewHolder target;

  public OrderCancelActivity$ViewHolder_ViewBinding(OrderCancelActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCancelActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDetail = null;
    target.mTvTag = null;
  }
}
