/*
 * Binds HelpCenterFragment's views. The constructor finds the recycler view and both clickable
 * rows in the given layout and routes their clicks to the fragment's onClick(View). unbind
 * reverses this once and throws if it is called again.
 */
package com.syrelio.driver.module.main.mine.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class HelpCenterFragment_ViewBinding implements Unbinder {
  private HelpCenterFragment target;

  /**
   * Kept only so that unbind can remove the listener from the contact-service row.
   */
  private View view7f0900f0;

  private View view7f0900ec;

  public HelpCenterFragment_ViewBinding(final HelpCenterFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_contact_customer_service, "method 'onClick'");
    view7f0900f0 = view;
    // Clicks go through DebouncingOnClickListener, which suppresses rapid repeat clicks before
    // calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advice_feedback, "method 'onClick'");
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are. A second unbind therefore fails at the check
    // above instead of touching views that are already null.
    this.target = null;

    target.mRecyclerView = null;

    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
