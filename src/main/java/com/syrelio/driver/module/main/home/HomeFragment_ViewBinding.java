/*
 * The constructor looks up each bound view in the inflated layout and fails at once if one is
 * missing or of the wrong type. The two clickable views are kept in fields so that unbind can
 * detach their listeners. unbind may run only once: it clears the target's view fields, removes
 * the listeners and drops its own references, and a second call throws.
 */
package com.syrelio.driver.module.main.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

/**
 * Binds the home page's views and its two clickable entries, and undoes both in unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove these click listeners.
   */
  private View tvHomeStatusView;
  private View tvHeatMapView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mTvNetworkNotice = Utils.findRequiredViewAsType(source, R.id.tv_network_notice, "field 'mTvNetworkNotice'", TextView.class);
    target.mTvLocationNotice = Utils.findRequiredViewAsType(source, R.id.tv_location_notice, "field 'mTvLocationNotice'", TextView.class);
    target.mTvSocketNotice = Utils.findRequiredViewAsType(source, R.id.tv_socket_notice, "field 'mTvSocketNotice'", TextView.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvOrderIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'mTvOrderIncome'", TextView.class);
    target.mTvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'mTvOnlineTime'", TextView.class);
    // The status view is both a field and a click source, so it is found untyped first and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_home_status, "field 'mTvHomeStatus' and method 'onClick'");
    target.mTvHomeStatus = Utils.castView(view, R.id.tv_home_status, "field 'mTvHomeStatus'", TextView.class);
    tvHomeStatusView = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvOrderPool = Utils.findRequiredViewAsType(source, R.id.tv_order_pool, "field 'mTvOrderPool'", TextView.class);
    target.mRvAppointment = Utils.findRequiredViewAsType(source, R.id.rv_appointment, "field 'mRvAppointment'", RecyclerView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    // The heat map entry has a click but no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_heat_map, "method 'onClick'");
    tvHeatMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNetworkNotice = null;
    target.mTvLocationNotice = null;
    target.mTvSocketNotice = null;
    target.mTvOrderCount = null;
    target.mTvOrderIncome = null;
    target.mTvOnlineTime = null;
    target.mTvHomeStatus = null;
    target.mTvOrderPool = null;
    target.mRvAppointment = null;
    target.mXRecyclerView = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    tvHomeStatusView.setOnClickListener(null);
    tvHomeStatusView = null;
    tvHeatMapView.setOnClickListener(null);
    tvHeatMapView = null;
  }
}
