package com.syrelio.driver.module.account.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.account.code.CodeActivity;
import com.zenmevex.utils.RegUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.regex.Pattern;

/**
 * Identity check for a first login or a forgotten password: the phone and the ID card number go on
 * to the SMS code screen.
 */
public class IdentityActivity extends BaseActivity {

    /** Mainland resident ID card: 17 digits and a check digit or X. */
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");

    private EditText mEtPhone;
    private EditText mEtIdCard;
    private boolean mIsFirstLogin;

    public static void actionStart(Context context, String phone, boolean isFirstLogin) {
        Intent intent = new Intent(context, IdentityActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity);
        // Defaults to false, so a start without the extra is treated as a forgotten password.
        mIsFirstLogin = getIntent().getBooleanExtra("ISFIRSTLOGIN", false);
        ((TextView) findViewById(R.id.tv_title)).setText(mIsFirstLogin ? R.string.first_login : R.string.forget_pwd_title);
        mEtPhone = findViewById(R.id.et_phone);
        mEtIdCard = findViewById(R.id.et_id_card);
        mEtPhone.setText(getIntent().getStringExtra("PHONE"));
        // A first login verifies the account that just logged in.
        mEtPhone.setEnabled(!mIsFirstLogin);
        findViewById(R.id.img_head_left).setOnClickListener(v -> finish());
        findViewById(R.id.btn_next).setOnClickListener(v -> next());
        // Stays registered while the screen is in the background, so the type-3 event posted from
        // NewPwdActivity can still close it.
        EventBus.getDefault().register(this);
    }

    private void next() {
        // Both inputs are trimmed; the phone is checked first, so each tap shows at most one error
        // toast.
        String phone = mEtPhone.getText().toString().trim();
        String idCard = mEtIdCard.getText().toString().trim();
        if (!RegUtils.isMobileNumber(phone)) {
            toast(R.string.login_error_phone);
        } else if (!ID_CARD.matcher(idCard).matches()) {
            toast(R.string.identity_error_id_card);
        } else {
            // Upper-cased so a trailing x is sent as X, e.g. an ID number ending in x goes out
            // ending in X.
            CodeActivity.actionStart(this, phone, mIsFirstLogin, idCard.toUpperCase());
        }
    }

    /**
     * Type 3: the new password is set, so the chain closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Other types, such as 2 or 4, are ignored here.
        if (event.type == 3) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
