/*
 * Connects the highway, baggage and other fee inputs of a ConfirmFeeFragment to its onTextChanged
 * method through Butter Knife. The constructor finds each view under the given root and attaches
 * one TextWatcher per field, and unbind removes them again. All three watchers call the same
 * fragment method with only the text and offsets, so the arguments alone don't say which field
 * changed.
 */
package com.syrelio.driver.module.fee.confirm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmevex.swift.driver.R;

public final class ConfirmFeeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null value also marks the binding as already cleared.
   */
  private ConfirmFeeFragment target;

  private View etHighwayView;

  private TextWatcher etHighwayTextWatcher;

  private View etBaggageView;

  private TextWatcher etBaggageTextWatcher;

  private View etOtherView;

  private TextWatcher etOtherTextWatcher;

  public ConfirmFeeFragment_ViewBinding(final ConfirmFeeFragment target, View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id. The string only names the
    // binding in that error message.
    etHighwayView = Utils.findRequiredView(source, R.id.etHighway, "method 'onTextChanged'");
    // Only onTextChanged forwards to the fragment; the other two callbacks are empty because
    // TextWatcher requires all three.
    etHighwayTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etHighwayView).addTextChangedListener(etHighwayTextWatcher);
    etBaggageView = Utils.findRequiredView(source, R.id.etBaggage, "method 'onTextChanged'");
    etBaggageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etBaggageView).addTextChangedListener(etBaggageTextWatcher);
    etOtherView = Utils.findRequiredView(source, R.id.etOther, "method 'onTextChanged'");
    etOtherTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) etOtherView).addTextChangedListener(etOtherTextWatcher);
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws instead of removing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) etHighwayView).removeTextChangedListener(etHighwayTextWatcher);
    etHighwayTextWatcher = null;
    etHighwayView = null;
    ((TextView) etBaggageView).removeTextChangedListener(etBaggageTextWatcher);
    etBaggageTextWatcher = null;
    etBaggageView = null;
    ((TextView) etOtherView).removeTextChangedListener(etOtherTextWatcher);
    etOtherTextWatcher = null;
    etOtherView = null;
  }
}
