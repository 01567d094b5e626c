/*
 * Binds the withdraw screen's views into the fragment's fields and wires its listeners. The
 * constructor looks up each view by id in the source view. Clicks on the withdraw button, the
 * three card, weixin and zhifubao rows and the account-name row all go to the fragment's single
 * onClick. Text changes in the money field go to onTextChanged. unbind undoes this exactly once:
 * it clears the fragment's fields, detaches every listener added here and drops its own view
 * references, and a second call throws.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.HeadView;

public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the fragment's fields; setting it to null also marks the binding as
   * cleared.
   */
  private WithdrawFragment target;

  /**
   * Views that received listeners are held separately so unbind can detach those listeners later;
   * rl_account_name needs this even though the fragment has no field for it.
   */
  private View btnWithdrawalView;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener only removes the
   * exact object that was added.
   */
  private TextWatcher etWithdrawalMoneyWatcher;

  private View etWithdrawalMoneyView;

  private View rlWithdrawalToCardView;

  private View rlWithdrawalToWeixinView;

  private View rlWithdrawalToZhifubaoView;

  private View rlAccountNameView;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class; the quoted description names the field in that error.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvWithdrawalToTheCard = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to_the_card, "field 'mTvWithdrawalToTheCard'", TextView.class);
    target.mTvWithdrawalToTheWeixin = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to_the_weixin, "field 'mTvWithdrawalToTheWeixin'", TextView.class);
    target.mTvWithdrawalToTheZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to_the_zhifubao, "field 'mTvWithdrawalToTheZhifubao'", TextView.class);
    target.mIvHook1 = Utils.findRequiredViewAsType(source, R.id.iv_hook1, "field 'mIvHook1'", ImageView.class);
    target.mIvHook2 = Utils.findRequiredViewAsType(source, R.id.iv_hook2, "field 'mIvHook2'", ImageView.class);
    target.mIvHook3 = Utils.findRequiredViewAsType(source, R.id.iv_hook3, "field 'mIvHook3'", ImageView.class);
    target.mTvCanBeWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_be_withdrawal_amount, "field 'mTvCanBeWithdrawalAmount'", TextView.class);
    target.mTvTheActualToAccount = Utils.findRequiredViewAsType(source, R.id.tv_the_actual_to_account, "field 'mTvTheActualToAccount'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    // Looked up once as a plain View so the same object can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'mBtnWithdrawal' and method 'onClick'");
    target.mBtnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'mBtnWithdrawal'", Button.class);
    btnWithdrawalView = view;
    // Butter Knife's DebouncingOnClickListener ignores repeated clicks that arrive before it
    // re-enables itself. All bound views share target.onClick, so the fragment must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtWithdrawalAccount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_account, "field 'mEtWithdrawalAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_withdrawal_money, "field 'mEtWithdrawalMoney' and method 'onTextChanged'");
    target.mEtWithdrawalMoney = Utils.castView(view, R.id.et_withdrawal_money, "field 'mEtWithdrawalMoney'", EditText.class);
    etWithdrawalMoneyView = view;
    // Only onTextChanged is forwarded, with the text, start, count replaced and new count as given
    // by TextWatcher; beforeTextChanged and afterTextChanged do nothing.
    etWithdrawalMoneyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etWithdrawalMoneyWatcher);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_card, "field 'mRlWithDrawalToCard' and method 'onClick'");
    target.mRlWithDrawalToCard = Utils.castView(view, R.id.rl_withdrawal_to_the_card, "field 'mRlWithDrawalToCard'", RelativeLayout.class);
    rlWithdrawalToCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_weixin, "field 'mRlWithDrawalToWeiXin' and method 'onClick'");
    target.mRlWithDrawalToWeiXin = Utils.castView(view, R.id.rl_withdrawal_to_the_weixin, "field 'mRlWithDrawalToWeiXin'", RelativeLayout.class);
    rlWithdrawalToWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_zhifubao, "field 'mRlWithDrawalToZhiFuBao' and method 'onClick'");
    target.mRlWithDrawalToZhiFuBao = Utils.castView(view, R.id.rl_withdrawal_to_the_zhifubao, "field 'mRlWithDrawalToZhiFuBao'", RelativeLayout.class);
    rlWithdrawalToZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This row binds only a click method and no field, so the fragment reaches it only through
    // onClick and unbind has no field of its own to clear for it.
    view = Utils.findRequiredView(source, R.id.rl_account_name, "method 'onClick'");
    rlAccountNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    // After the first unbind target is null, so calling unbind again fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mTvWithdrawalToTheCard = null;
    target.mTvWithdrawalToTheWeixin = null;
    target.mTvWithdrawalToTheZhifubao = null;
    target.mIvHook1 = null;
    target.mIvHook2 = null;
    target.mIvHook3 = null;
    target.mTvCanBeWithdrawalAmount = null;
    target.mTvTheActualToAccount = null;
    target.mTvAccountName = null;
    target.mBtnWithdrawal = null;
    target.mEtWithdrawalAccount = null;
    target.mEtWithdrawalMoney = null;
    target.mEtLoginPassword = null;
    target.mRlWithDrawalToCard = null;
    target.mRlWithDrawalToWeiXin = null;
    target.mRlWithDrawalToZhiFuBao = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // a reference to it after unbind.
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
    ((TextView) etWithdrawalMoneyView).removeTextChangedListener(etWithdrawalMoneyWatcher);
    // The watcher was removed from the money field just above, before this reference is dropped;
    // dropping it without removal would leave it attached and still calling into the fragment.
    etWithdrawalMoneyWatcher = null;
    etWithdrawalMoneyView = null;
    rlWithdrawalToCardView.setOnClickListener(null);
    rlWithdrawalToCardView = null;
    rlWithdrawalToWeixinView.setOnClickListener(null);
    rlWithdrawalToWeixinView = null;
    rlWithdrawalToZhifubaoView.setOnClickListener(null);
    rlWithdrawalToZhifubaoView = null;
    rlAccountNameView.setOnClickListener(null);
    rlAccountNameView = null;
  }
}
