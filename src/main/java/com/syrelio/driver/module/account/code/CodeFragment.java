/*
 * Shows the code-entry screen. It reads the phone, first-login flag and ID card from its
 * arguments, asks the presenter to send a code as soon as the view is built, and submits the code
 * when the input reports it is complete. The presenter drives it back through the view methods: it
 * updates the notice and the resend countdown and, on success, opens NewPwdActivity with the
 * accepted code. The fragment listens on the EventBus from onCreateView to onDestroyView and
 * closes its activity on a user event of type 3.
 */
package com.syrelio.driver.module.account.code;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.account.code.dagger.CodeModule;
import com.syrelio.driver.module.account.code.dagger.DaggerCodeComponent;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;
import com.syrelio.driver.widget.code.CodeInput;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeFragment extends BaseFragment implements CodeContract.View {

    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when the view setup calls
     * it.
     */
    @Inject
    CodePresenter mPresenter;

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.code_input)
    CodeInput mCodeInput;
    @BindView(R.id.tv_resend)
    TextView mTvResend;
    /**
     * Filled from the arguments in onCreateView; these three values are forwarded unchanged to
     * NewPwdActivity after a successful check.
     */
    String mPhone;
    boolean mIsFirstLogin;
    String mIdCard;

    public static CodeFragment newInstance(String phone, boolean isFirstLogin, String idCard) {
        Bundle args = new Bundle();
        args.putString("PHONE", phone);
        args.putBoolean("ISFIRSTLOGIN", isFirstLogin);
        args.putString("IDCARD", idCard);
        CodeFragment fragment = new CodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_code, container, false);
        ButterKnife.bind(this, mView);
        mPhone = getArguments().getString("PHONE");
        mIsFirstLogin = getArguments().getBoolean("ISFIRSTLOGIN", false);
        mIdCard = getArguments().getString("IDCARD");
        mTvTitle.setText(mIsFirstLogin ? R.string.first_login : R.string.forget_pwd_title);
        // The code is read when the input listener fires, so it reflects the digits entered at
        // that moment.
        mCodeInput.setCodeInputListener(() -> mPresenter.verifyCode(mPhone, mCodeInput.getCode()));
        mImgHeadLeft.setOnClickListener(v -> getActivity().finish());
        // Registered here and unregistered in onDestroyView, so each created view gets one
        // register and one unregister. EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        // A code is requested each time the view is created. On success the presenter starts the
        // 60-second resend countdown.
        mPresenter.sendCode(mPhone);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach and injects a fresh presenter whose view is this fragment.
        DaggerCodeComponent.builder()
                .appComponent(getAppComponent())
                .codeModule(new CodeModule(this))
                .build().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Only type 3 closes the screen; other user events are ignored.
        if (event.type == 3) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Stops the countdown and clears pending requests, so the presenter does not call back
        // into a destroyed view.
        mPresenter.onDestroy();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @OnClick(R.id.tv_resend)
    public void onClick() {
        // Resending restarts the countdown on success. The button stays disabled while the
        // countdown is above zero.
        mPresenter.sendCode(mPhone);
    }

    @Override
    public void sendCodeSuccess() {
        // The notice is filled with the phone number only after the server accepts the send
        // request.
        mTvNotice.setText(getString(R.string.code_notice, mPhone));
    }

    @Override
    public void setTimerDisplay(int time) {
        // For example, ticks of 60 down to 1 show the remaining seconds with resend disabled, and
        // 0 restores the resend text and enables it.
        if (time > 0) {
            mTvResend.setText(getString(R.string.code_time, String.valueOf(time)));
            mTvResend.setEnabled(false);
        } else {
            mTvResend.setText(R.string.code_resend);
            mTvResend.setEnabled(true);
        }
    }

    @Override
    public void verifyCodeSuccess(String code) {
        // The accepted code is passed on so the next screen can submit it with the new password.
        NewPwdActivity.actionStart(getContext(), mPhone, mIsFirstLogin, mIdCard, code);
    }

    @Override
    public void resetCodeInput() {
        mCodeInput.resetInput();
    }

    @Override
    public boolean isFirstLogin() {
        return mIsFirstLogin;
    }
}
