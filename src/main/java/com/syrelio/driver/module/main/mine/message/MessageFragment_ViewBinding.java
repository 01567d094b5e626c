/*
 * ButterKnife binding for MessageFragment. The constructor finds the recycler view and the
 * header-right view in the inflated layout and sends clicks on that view to onClick. unbind clears
 * both and may run only once.
 */
package com.syrelio.driver.module.main.mine.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View txHeadRightView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if it is not an XRecyclerView.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tx_head_right, "method 'onClick'");
    txHeadRightView = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;

    txHeadRightView.setOnClickListener(null);
    txHeadRightView = null;
  }
}
