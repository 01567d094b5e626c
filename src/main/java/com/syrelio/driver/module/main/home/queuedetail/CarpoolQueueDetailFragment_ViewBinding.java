/*
 * Wires the fragment's views and click handlers. The constructor finds each required view by id in
 * the inflated layout, assigns it to the matching fragment field, and routes taps on the back icon
 * and the city title to onViewClicked; unbind reverses all of this. The two clickable views are
 * kept here so their listeners can be removed later.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class CarpoolQueueDetailFragment_ViewBinding implements Unbinder {
  private CarpoolQueueDetailFragment target;

  private View ivHeadLeftView;

  private View tvCityView;

  public CarpoolQueueDetailFragment_ViewBinding(final CarpoolQueueDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from the layout, and the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'mIvHeadLeft' and method 'onViewClicked'");
    target.mIvHeadLeft = Utils.castView(view, R.id.iv_head_left, "field 'mIvHeadLeft'", ImageView.class);
    ivHeadLeftView = view;
    // The debouncing listener ignores further taps until the main thread has finished handling the
    // first, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvPulldown = Utils.findRequiredViewAsType(source, R.id.iv_pulldown, "field 'mIvPulldown'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRlHeadCity = Utils.findRequiredViewAsType(source, R.id.rl_head_city, "field 'mRlHeadCity'", RelativeLayout.class);
    target.mRvLineList = Utils.findRequiredViewAsType(source, R.id.rv_line_list, "field 'mRvLineList'", RecyclerView.class);
    target.mLayoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'mLayoutList'", LinearLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CarpoolQueueDetailFragment target = this.target;
    // unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners lets the fragment and its views be released separately
    // once the view is torn down.
    target.mIvHeadLeft = null;
    target.mTvCity = null;
    target.mIvPulldown = null;
    target.mTvName = null;
    target.mRlHeadCity = null;
    target.mRvLineList = null;
    target.mLayoutList = null;
    target.mLayoutEmpty = null;
    target.mTvStatus = null;

    ivHeadLeftView.setOnClickListener(null);
    ivHeadLeftView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
  }
}
