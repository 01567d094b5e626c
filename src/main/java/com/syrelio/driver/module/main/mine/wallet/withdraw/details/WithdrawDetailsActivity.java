/*
 * Hosts the withdrawal details screen. actionStart puts a record id under the "cashUuid" extra and
 * starts the activity, and onCreate passes that id to a new WithdrawDetailsFragment added to the
 * container. onAttachFragment keeps the field pointing at whichever details fragment is attached.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class WithdrawDetailsActivity extends BaseActivity {

    private WithdrawDetailsFragment mWithdrawDetailsFragment;

    public static void actionStart(Context context, String cashUuid) {
        Intent intent = new Intent(context, WithdrawDetailsActivity.class);
        // onCreate reads back the same "cashUuid" key; if this extra is absent, the fragment
        // receives a null id.
        intent.putExtra("cashUuid", cashUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_details);
        if (mWithdrawDetailsFragment == null) {
            mWithdrawDetailsFragment = WithdrawDetailsFragment.newInstance(getIntent().getStringExtra("cashUuid"));
            addFragment(R.id.fragment_container, mWithdrawDetailsFragment);
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof WithdrawDetailsFragment) {
            this.mWithdrawDetailsFragment = (WithdrawDetailsFragment) fragment;
        }
    }
}
