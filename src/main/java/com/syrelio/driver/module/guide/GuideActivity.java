package com.syrelio.driver.module.guide;

import android.content.Intent;
import android.os.Bundle;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.zenmevex.utils.SP;

import javax.inject.Inject;

/**
 * Shown on launch until the driver has finished it once; then goes on to the main or login screen.
 */
public class GuideActivity extends BaseActivity {

    @Inject SP mSP;
    @Inject UserRepository mUserRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Injection happens before the click handler can run, and the handler is the only place
        // these fields are read.
        Application.getAppComponent().inject(this);
        findViewById(R.id.btn_guide_start).setOnClickListener(v -> {
            // LaunchActivity reads this key to skip the guide from now on.
            mSP.putBoolean("IS_NOT_FIRST", true);
            // Login state is read at the moment of the click, not when the guide opens.
            startActivity(new Intent(this, mUserRepository.isLogin() ? MainActivity.class : LoginActivity.class));
            // Finishing takes the guide off the back stack, so pressing back on the next screen
            // does not return here.
            finish();
        });
    }
}
