/*
 * Binds the content field and the submit button of a FeedbackFragment to views under a source
 * view. unbind undoes both and may run only once.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View btnSubmitView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    // The button is kept so that unbind can remove its listener later.
    btnSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled, which limits repeated submissions from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
