/*
 * ButterKnife binding for DutyFragment. It finds the setting, off-duty, on-duty and ring views in
 * the inflated layout, stores them in the fragment's fields and sends setting clicks to the
 * fragment's onClick. Each lookup throws if its id is missing or has another type. unbind clears
 * the four fields and removes the click listener.
 */
package com.syrelio.driver.module.main.duty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.loadingview.RingLoading;

public class DutyFragment_ViewBinding implements Unbinder {
  private DutyFragment target;

  /**
   * Holds the setting view separately so unbind can still detach its listener after the fragment's
   * field has been cleared.
   */
  private View view7f0903c7;

  public DutyFragment_ViewBinding(final DutyFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    view7f0903c7 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after
    // this one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvOffDuty = Utils.findRequiredViewAsType(source, R.id.tv_off_duty, "field 'mTvOffDuty'", TextView.class);
    target.mTvOnDuty = Utils.findRequiredViewAsType(source, R.id.tv_on_duty, "field 'mTvOnDuty'", TextView.class);
    target.mRingLoading = Utils.findRequiredViewAsType(source, R.id.ring_loading, "field 'mRingLoading'", RingLoading.class);
  }

  @Override
  public void unbind() {
    DutyFragment target = this.target;
    // unbind works once: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSetting = null;
    target.mTvOffDuty = null;
    target.mTvOnDuty = null;
    target.mRingLoading = null;

    // Removing the listener drops its reference to the fragment, so the view no longer calls into
    // it.
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
  }
}
