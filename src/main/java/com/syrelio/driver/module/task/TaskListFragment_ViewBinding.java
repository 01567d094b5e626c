/*
 * Looks up TaskListFragment's three view fields by id in the inflated layout, and clears them
 * again on unbind.
 */
package com.syrelio.driver.module.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

public class TaskListFragment_ViewBinding implements Unbinder {
  private TaskListFragment target;

  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view found is
    // not of the given class.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.ivBack = null;
    target.tvTitle = null;
  }
}
