/*
 * Hosts the wallet screen: it inflates a layout with a fragment container and adds one
 * MyWalletFragment to it.
 */
package com.syrelio.driver.module.main.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 页面：我的钱包
 */

public class MyWalletActivity extends BaseActivity{

    private MyWalletFragment mMyWalletFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);

        if (mMyWalletFragment == null) {
            mMyWalletFragment = MyWalletFragment.newInstance();
            addFragment(R.id.fragment_container, mMyWalletFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MyWalletFragment) {
            mMyWalletFragment = (MyWalletFragment) fragment;
        }
    }


}
