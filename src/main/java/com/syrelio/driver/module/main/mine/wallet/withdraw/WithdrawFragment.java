/*
 * Collects a withdrawal request and hands it to the presenter. Dependencies are injected in
 * onAttach; onCreateView binds views, selects the card method, may mark the window secure from
 * config, and asks for driver info. When showDriverInfo runs, it stores the fee, fills the balance
 * and payee, and recomputes the net amount that onTextChanged also updates as the amount is typed.
 * The button checks account, amount and password in that order before calling the presenter, whose
 * outcome comes back through withdrawSuccess or withdrawFail.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.dagger.DaggerWithdrawComponent;
import com.syrelio.driver.module.main.mine.wallet.withdraw.dagger.WithdrawModule;
import com.syrelio.driver.module.vo.WithdrawalVO;
import com.zenmevex.view.HeadView;

import javax.inject.Inject;

/**
 * 提现：选择提现到银行卡、微信或支付宝，输入金额、账号和登录密码
 */
public class WithdrawFragment extends BaseFragment implements WithdrawContract.View {

    /**
     * Set in onAttach, which runs before onCreateView uses it.
     */
    @Inject
    WithdrawPresenter mPresenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_withdrawal_to_the_card)
    TextView mTvWithdrawalToTheCard;
    @BindView(R.id.tv_withdrawal_to_the_weixin)
    TextView mTvWithdrawalToTheWeixin;
    @BindView(R.id.tv_withdrawal_to_the_zhifubao)
    TextView mTvWithdrawalToTheZhifubao;
    /**
     * Check marks for the three methods; selectWay makes only the one for the row passed in
     * visible.
     */
    @BindView(R.id.iv_hook1)
    ImageView mIvHook1;
    @BindView(R.id.iv_hook2)
    ImageView mIvHook2;
    @BindView(R.id.iv_hook3)
    ImageView mIvHook3;
    @BindView(R.id.tv_can_be_withdrawal_amount)
    TextView mTvCanBeWithdrawalAmount;     //可提现金额
    @BindView(R.id.tv_the_actual_to_account)
    TextView mTvTheActualToAccount;        //实际到账
    @BindView(R.id.tv_account_name)
    TextView mTvAccountName;               //收款人
    @BindView(R.id.btn_withdrawal)
    Button mBtnWithdrawal;
    @BindView(R.id.et_withdrawal_account)
    EditText mEtWithdrawalAccount;
    @BindView(R.id.et_withdrawal_money)
    EditText mEtWithdrawalMoney;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.rl_withdrawal_to_the_card)
    RelativeLayout mRlWithDrawalToCard;
    @BindView(R.id.rl_withdrawal_to_the_weixin)
    RelativeLayout mRlWithDrawalToWeiXin;
    @BindView(R.id.rl_withdrawal_to_the_zhifubao)
    RelativeLayout mRlWithDrawalToZhiFuBao;

    /**
     * 手续费，到账金额 = 提现金额 - 手续费
     */
    private double mPoundage;

    public static WithdrawFragment newInstance() {
        Bundle args = new Bundle();
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw, container, false);
        ButterKnife.bind(this, mView);
        // Card is the default method, so one hook and a matching hint show before any tap.
        selectWay(mRlWithDrawalToCard);
        ConfigValueEntity.CommonBean common = mPresenter.getCommonConfig();
        if (common != null && common.isScreenshots()) {
            // The page holds the login password, so the config may forbid screenshots of it.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Runs after binding because showDriverInfo writes to the bound views.
        mPresenter.reqDriverInfo();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerWithdrawComponent.builder()
                .appComponent(Application.getAppComponent())
                .withdrawModule(new WithdrawModule(this))
                .build()
                .inject(this);
    }

    /**
     * rl_account_name has no field; it is bound only for this click and shows a tip.
     */
    @OnClick({R.id.btn_withdrawal, R.id.rl_withdrawal_to_the_card, R.id.rl_withdrawal_to_the_weixin,
            R.id.rl_withdrawal_to_the_zhifubao, R.id.rl_account_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_withdrawal_to_the_card:
            case R.id.rl_withdrawal_to_the_weixin:
            case R.id.rl_withdrawal_to_the_zhifubao:
                selectWay(view);
                break;
            case R.id.rl_account_name:
                toast(R.string.withdrawal_account_name_tip);
                break;
            case R.id.btn_withdrawal:
                withdrawal();
                break;
            default:
                break;
        }
    }

    /**
     * 选中一种提现方式：打勾并换成该方式的账号提示
     */
    private void selectWay(View way) {
        mIvHook1.setVisibility(way == mRlWithDrawalToCard ? View.VISIBLE : View.GONE);
        mIvHook2.setVisibility(way == mRlWithDrawalToWeiXin ? View.VISIBLE : View.GONE);
        mIvHook3.setVisibility(way == mRlWithDrawalToZhiFuBao ? View.VISIBLE : View.GONE);
        if (way == mRlWithDrawalToCard) {
            mEtWithdrawalAccount.setHint(R.string.withdrawal_account_card_hint);
        } else if (way == mRlWithDrawalToWeiXin) {
            mEtWithdrawalAccount.setHint(R.string.withdrawal_account_weixin_hint);
        } else {
            // Any view other than the card and weixin rows gets this hint; onClick only sends the
            // zhifubao row here.
            mEtWithdrawalAccount.setHint(R.string.withdrawal_account_zhifubao_hint);
        }
    }

    /**
     * Checks account, amount and password in that order and stops at the first failure with its
     * toast; for example an empty account with amount 100 shows only the account message. Account
     * and amount are trimmed, while the password is sent as typed.
     */
    private void withdrawal() {
        String account = mEtWithdrawalAccount.getText().toString().trim();
        String money = mEtWithdrawalMoney.getText().toString().trim();
        String password = mEtLoginPassword.getText().toString();
        if (TextUtils.isEmpty(account)) {
            toast(R.string.withdrawal_account_empty);
        } else if (TextUtils.isEmpty(money) || Integer.parseInt(money) <= 0) {
            toast(R.string.withdrawal_money_empty);
        } else if (TextUtils.isEmpty(password)) {
            toast(R.string.withdrawal_password_empty);
        } else {
            // The payee comes from the text view filled by showDriverInfo, not from user input;
            // cash is in whole yuan.
            mPresenter.withdrawal(account, mTvAccountName.getText().toString(), Integer.parseInt(money), password);
        }
    }

    @OnTextChanged(R.id.et_withdrawal_money)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field counts as 0. Example: 100 with a fee of 2.5 shows 97.50, and 1 with that
        // fee is held at 0.00 by Math.max. Until driver info arrives the fee is 0, so the net
        // equals the amount.
        int money = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
        mTvTheActualToAccount.setText(getString(R.string.yuan, String.format("%.2f", Math.max(0, money - mPoundage))));
    }

    @Override
    public void showDriverInfo(WithdrawalVO vo) {
        // The fee is stored before the recompute below so the net uses the new value.
        mPoundage = vo.poundageMoney;
        mTvCanBeWithdrawalAmount.setText(getString(R.string.yuan, String.format("%.2f", vo.balance)));
        mTvAccountName.setText(vo.accountName);
        // Refreshes the net for any amount typed before the info arrived.
        onTextChanged(mEtWithdrawalMoney.getText(), 0, 0, 0);
    }

    @Override
    public void withdrawSuccess() {
        toast(R.string.withdrawal_success);
        // Closes the host activity, so the screen goes away while the toast stays on screen.
        getActivity().finish();
    }

    @Override
    public void withdrawFail(int code, String msg) {
        toast(msg);
    }
}
