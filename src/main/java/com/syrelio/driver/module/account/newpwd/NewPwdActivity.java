/*
 * Checks the new password, then sends it together with the phone number, ID card number and SMS
 * code carried in the starting Intent. The password must be at least 6 characters, must contain a
 * letter and a digit when the login config asks for complexity, and must match the confirmation
 * field. On success the screen posts events that close the earlier steps and then finishes; the
 * request's subscription is cancelled in onDestroy.
 */
package com.syrelio.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.UIEvent;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.util.SpaceFilter;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.encode.RandomUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Last step of a first login or a password reset: the new password goes to the server with the
 * phone, ID card number and SMS code; the driver then logs in with it.
 */
public class NewPwdActivity extends BaseActivity {

    private EditText mEtNewPwd;
    private EditText mEtConfirmPwd;
    private UserRepository mUserRepository;
    private Subscription mSubscription;

    /**
     * The four extra keys are read back in onCreate and confirm, so they must stay in step with
     * those reads.
     */
    public static void actionStart(Context context, String phone, boolean isFirstLogin, String idCard, String code) {
        Intent intent = new Intent(context, NewPwdActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCard);
        intent.putExtra("CODE", code);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_pwd);
        // Taken straight from the app component rather than through field injection.
        mUserRepository = getAppComponent().userRepository();
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getBooleanExtra("ISFIRSTLOGIN", false)
                ? R.string.first_login : R.string.forget_pwd_title);
        mEtNewPwd = findViewById(R.id.et_new_pwd);
        mEtConfirmPwd = findViewById(R.id.et_confirm_pwd);
        // Both fields share one filter array, SpaceFilter plus a 16-character cap, so confirm only
        // needs to check the lower bound.
        InputFilter[] filters = {new SpaceFilter(this), new InputFilter.LengthFilter(16)};
        mEtNewPwd.setFilters(filters);
        mEtConfirmPwd.setFilters(filters);
        findViewById(R.id.img_head_left).setOnClickListener(v -> finish());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        String pwd = mEtNewPwd.getText().toString();
        // Read on every tap; a null config skips the complexity rule entirely.
        ConfigValueEntity.LoginBean loginConfig = getAppComponent().configRepository().getLoginConfig();
        if (pwd.length() < 6) {
            toast(R.string.new_pwd_length);
        } else if (loginConfig != null && loginConfig.isPwdComplexity() && !(pwd.matches(".*[A-Za-z].*") && pwd.matches(".*\\d.*"))) {
            toast(R.string.new_pwd_complexity);
        } else if (!pwd.equals(mEtConfirmPwd.getText().toString())) {
            toast(R.string.new_pwd_differ);
        } else {
            Intent intent = getIntent();
            // Phone, code and password pass through RandomUtil.RandomEncrypt, while the ID card
            // number is sent as typed.
            mSubscription = mUserRepository.resetPwd(RandomUtil.RandomEncrypt(intent.getStringExtra("PHONE")),
                    intent.getStringExtra("IDCARD"), RandomUtil.RandomEncrypt(intent.getStringExtra("CODE")),
                    RandomUtil.RandomEncrypt(pwd))
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> showLoadingView(false))
                    .doAfterTerminate(this::hideLoadingView)
                    .subscribe(response -> {
                        toast(R.string.new_pwd_success);
                        // Closes the identity and code screens, and clears the old password on the login form.
                        EventBus.getDefault().post(new UserEvent(3));
                        EventBus.getDefault().post(new UIEvent(1));
                        finish();
                    }, e -> {
                        // Server errors show their own message; any other failure shows the
                        // generic network text.
                        if (e instanceof RequestError) {
                            toast(e.getMessage());
                        } else {
                            toast(R.string.network_error);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Stays null until a confirm passes validation; unsubscribing stops callbacks that would
        // toast or finish an activity that is already destroyed.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
