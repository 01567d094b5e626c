/*
 * Connects MineFragment to its inflated layout. The constructor finds each view by id, casts it to
 * the field's type and stores it on the fragment. For the seven clickable rows it also installs a
 * debouncing listener that forwards to the fragment's onClick, and it keeps those row views so
 * unbind can remove the listeners. unbind clears every field it set, drops the listeners and the
 * fragment reference, and may run only once; a second call throws IllegalStateException. If a view
 * is missing from the layout or has the wrong type, the lookup throws during construction, and the
 * message names the field.
 */
package com.syrelio.driver.module.main.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null from then on marks the binding as released.
   */
  private MineFragment target;

  /**
   * The seven clickable rows, held only so unbind can detach their listeners.
   */
  private View myWalletView;
  private View passengersEvaluationView;
  private View assessStatisticalView;
  private View messageCenterView;
  private View helperCenterView;
  private View settingView;
  private View shareView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found, cast into the fragment's field, remembered
    // here, and then given its listener.
    View view;
    target.mIvDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'mIvDriverAvatar'", CircleImageView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mTvLicencePlate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'mTvLicencePlate'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'mRlMyWallet' and method 'onClick'");
    target.mRlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'mRlMyWallet'", RelativeLayout.class);
    myWalletView = view;
    // The debouncing listener ignores a click that comes before the previous one has finished
    // being dispatched, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_passengers_evaluation, "field 'mRlPassengersEvaluation' and method 'onClick'");
    target.mRlPassengersEvaluation = Utils.castView(view, R.id.rl_passengers_evaluation, "field 'mRlPassengersEvaluation'", RelativeLayout.class);
    passengersEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_assess_statistical, "field 'mRlAssessStatistical' and method 'onClick'");
    target.mRlAssessStatistical = Utils.castView(view, R.id.rl_assess_statistical, "field 'mRlAssessStatistical'", RelativeLayout.class);
    assessStatisticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'mRlMessageCenter' and method 'onClick'");
    target.mRlMessageCenter = Utils.castView(view, R.id.rl_message_center, "field 'mRlMessageCenter'", RelativeLayout.class);
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_helper_center, "field 'mRlHelperCenter' and method 'onClick'");
    target.mRlHelperCenter = Utils.castView(view, R.id.rl_helper_center, "field 'mRlHelperCenter'", RelativeLayout.class);
    helperCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting' and method 'onClick'");
    target.mRlSetting = Utils.castView(view, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Text fields that take no clicks are looked up without a listener.
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'onClick'");
    target.mRlShare = Utils.castView(view, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_message_unread_count, "field 'mTvUnreadCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call trips the guard above.
    this.target = null;

    target.mIvDriverAvatar = null;
    target.mTvDriverName = null;
    target.mTvLicencePlate = null;
    target.mTvCarType = null;
    target.mRlMyWallet = null;
    target.mRlPassengersEvaluation = null;
    target.mRlAssessStatistical = null;
    target.mRlMessageCenter = null;
    target.mRlHelperCenter = null;
    target.mRlSetting = null;
    target.mTvEvaluation = null;
    target.mRlShare = null;
    target.mTvShare = null;
    target.mTvUnreadCount = null;

    // Removing the listeners stops the row views from keeping the fragment reachable through the
    // anonymous forwarding listeners after the binding is released.
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    passengersEvaluationView.setOnClickListener(null);
    passengersEvaluationView = null;
    assessStatisticalView.setOnClickListener(null);
    assessStatisticalView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    helperCenterView.setOnClickListener(null);
    helperCenterView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
