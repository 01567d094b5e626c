/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout.
 * The constructor looks up each required id, casts the view, and routes clicks on the three text
 * views to onClick through a debouncing listener. unbind reverses all of this, so the fragment
 * holds no views afterwards.
 */
package com.syrelio.driver.module.main.home.queue;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.loadingview.RingLoading;

public class CarpoolQueueFragment_ViewBinding implements Unbinder {
  private CarpoolQueueFragment target;

  /**
   * Kept so unbind can detach the listeners it installed.
   */
  private View tvQueueView;
  private View tvOffQueueView;
  private View tvOnQueueView;

  public CarpoolQueueFragment_ViewBinding(final CarpoolQueueFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names the
    // field and method.
    view = Utils.findRequiredView(source, R.id.tv_queue, "field 'mTvQueue' and method 'onClick'");
    target.mTvQueue = Utils.castView(view, R.id.tv_queue, "field 'mTvQueue'", TextView.class);
    tvQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_off_queue, "field 'mTvOffQueue' and method 'onClick'");
    target.mTvOffQueue = Utils.castView(view, R.id.tv_off_queue, "field 'mTvOffQueue'", TextView.class);
    tvOffQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on_queue, "field 'mTvOnQueue' and method 'onClick'");
    target.mTvOnQueue = Utils.castView(view, R.id.tv_on_queue, "field 'mTvOnQueue'", TextView.class);
    tvOnQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ring only needs a field and gets no click listener.
    target.mRingLoading = Utils.findRequiredViewAsType(source, R.id.ring_loading, "field 'mRingLoading'", RingLoading.class);
  }

  @Override
  public void unbind() {
    CarpoolQueueFragment target = this.target;
    // A second unbind throws instead of doing nothing; target is cleared first so that this check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQueue = null;
    target.mTvOffQueue = null;
    target.mTvOnQueue = null;
    target.mRingLoading = null;

    tvQueueView.setOnClickListener(null);
    tvQueueView = null;
    tvOffQueueView.setOnClickListener(null);
    tvOffQueueView = null;
    tvOnQueueView.setOnClickListener(null);
    tvOnQueueView = null;
  }
}
