/*
 * Binds PriceInputActivity's header, two fare fields and check button by id. Each field's
 * onTextChanged is wired to onText, and the button's debounced click to onClick. The one-argument
 * constructor binds against the window's decor view, so setContentView must have run first. unbind
 * clears the target's view fields, removes both text watchers and the click listener, and drops
 * its own references; a second call throws.
 */
package com.syrelio.driver.module.order.price;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.HeadView;

/**
 * 费用录入
 */
public class PriceInputActivity_ViewBinding implements Unbinder {
  private PriceInputActivity target;

  /**
   * The view and watcher references are kept so that unbind can detach exactly the listener
   * instances that were added.
   */
  private View view7f09011a;

  private TextWatcher view7f09011aTextWatcher;

  private View view7f090111;

  private TextWatcher view7f090111TextWatcher;

  private View view7f0900a3;

  public PriceInputActivity_ViewBinding(PriceInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PriceInputActivity_ViewBinding(final PriceInputActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the description string names the field or method
    // that required it.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.et_meter, "field 'mEtMeter' and method 'onText'");
    target.mEtMeter = Utils.castView(view, R.id.et_meter, "field 'mEtMeter'", EditText.class);
    view7f09011a = view;
    // Only onTextChanged forwards, passing the changed field's current text. Both fields share
    // target.onText, which recomputes the label from both fields anyway.
    view7f09011aTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onText(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09011aTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_additional, "field 'mEtAdditional' and method 'onText'");
    target.mEtAdditional = Utils.castView(view, R.id.et_additional, "field 'mEtAdditional'", EditText.class);
    view7f090111 = view;
    view7f090111TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onText(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090111TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onClick'");
    target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", TextView.class);
    view7f0900a3 = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PriceInputActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind hit this exception instead of
    // running on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mEtMeter = null;
    target.mEtAdditional = null;
    target.mBtnCheck = null;

    ((TextView) view7f09011a).removeTextChangedListener(view7f09011aTextWatcher);
    view7f09011aTextWatcher = null;
    view7f09011a = null;
    ((TextView) view7f090111).removeTextChangedListener(view7f090111TextWatcher);
    view7f090111TextWatcher = null;
    view7f090111 = null;

    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}
