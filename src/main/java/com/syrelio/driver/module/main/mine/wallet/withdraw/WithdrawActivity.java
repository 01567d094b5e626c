/*
 * Hosts the withdrawal fragment in its container, keeping a reference that either onCreate or
 * onAttachFragment sets.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {

    private WithdrawFragment mWithdrawFragment;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // After recreation the restored WithdrawFragment attaches during super.onCreate and
        // onAttachFragment records it, so this check skips adding a duplicate.
        if (mWithdrawFragment == null) {
            mWithdrawFragment = WithdrawFragment.newInstance();
            addFragment(R.id.fragment_container, mWithdrawFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Other fragment types attaching here leave the field unchanged.
        if (fragment instanceof WithdrawFragment) {
            mWithdrawFragment = (WithdrawFragment) fragment;
        }
    }
}
