/*
 * Hosts the withdrawal record fragment, tracking it in a field that onCreate fills when it creates
 * one and onAttachFragment fills when one attaches.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 提现记录
 */
public class WithdrawRecordActivity extends BaseActivity {

    private WithdrawRecordFragment mWithdrawRecordFragment;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        // On recreation the restored fragment attaches inside super.onCreate and is stored by
        // onAttachFragment, so this check avoids adding it twice.
        if (mWithdrawRecordFragment == null) {
            mWithdrawRecordFragment = WithdrawRecordFragment.newInstance();
            addFragment(R.id.fragment_container, mWithdrawRecordFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Attachments of any other fragment type leave the field as it was.
        if (fragment instanceof WithdrawRecordFragment) {
            mWithdrawRecordFragment = (WithdrawRecordFragment) fragment;
        }
    }
}
