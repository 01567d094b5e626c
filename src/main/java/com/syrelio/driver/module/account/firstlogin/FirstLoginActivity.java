package com.syrelio.driver.module.account.firstlogin;

import android.os.Bundle;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.identity.IdentityActivity;

import javax.inject.Inject;

/**
 * Entry of the first-login chain for the account last logged in: identity check, SMS code, then a
 * new password.
 */
public class FirstLoginActivity extends BaseActivity {

    @Inject UserRepository mUserRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.getAppComponent().inject(this);
        // Passes the stored account, and true so IdentityActivity locks the phone field.
        IdentityActivity.actionStart(this, mUserRepository.getAccount(), true);
        // Sets no layout; this screen only routes on to IdentityActivity.
        finish();
    }
}
