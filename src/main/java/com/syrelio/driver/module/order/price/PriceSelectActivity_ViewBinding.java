/*
 * Connects PriceSelectActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id under the given root and routes every click to
 * the activity's single onClick method. It keeps the three clickable views so that their listeners
 * can be removed later. unbind reverses all of this and may run only once.
 */
package com.syrelio.driver.module.order.price;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.HeadView;

public class PriceSelectActivity_ViewBinding implements Unbinder {
  private PriceSelectActivity target;

  private View view7f0903b3;

  private View view7f0903b4;

  private View view7f0903a6;

  public PriceSelectActivity_ViewBinding(PriceSelectActivity target) {
    // With no explicit root, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PriceSelectActivity_ViewBinding(final PriceSelectActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is missing from the layout or its view has
    // the wrong type.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_received_cash, "field 'mTvReceivedCash' and method 'onClick'");
    target.mTvReceivedCash = Utils.castView(view, R.id.tv_received_cash, "field 'mTvReceivedCash'", TextView.class);
    view7f0903b3 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_received_online, "method 'onClick'");
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_detail, "method 'onClick'");
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PriceSelectActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mTvPrice = null;
    target.mTvReceivedCash = null;

    // The listeners are removed so that the views stop referring back to the activity.
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
  }
}
