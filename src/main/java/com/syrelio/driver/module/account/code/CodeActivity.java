/*
 * Hosts the verification-code screen. actionStart packs the phone, first-login flag and ID card
 * into intent extras. onCreate reads them back and adds a CodeFragment built from them.
 * onAttachFragment keeps the field pointing at whichever CodeFragment gets attached.
 */
package com.syrelio.driver.module.account.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class CodeActivity extends BaseActivity {
    private CodeFragment mCodeFragment;

    /**
     * The extra keys written here must match the ones read in onCreate, or the fragment gets null
     * strings and a false first-login flag.
     */
    public static void actionStart(Context context, String phone, boolean
            isFirstLogin, String idCard) {
        Intent intent = new Intent(context, CodeActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("ISFIRSTLOGIN", isFirstLogin);
        intent.putExtra("IDCARD", idCard);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);

        // On recreation the restored fragment is attached during super.onCreate, and
        // onAttachFragment then sets this field, so this check stops a second copy being added.
        if (mCodeFragment == null) {
            // A missing ISFIRSTLOGIN extra defaults to false, which gives the forgot-password
            // title.
            mCodeFragment = CodeFragment.newInstance(getIntent().getStringExtra("PHONE"),
                    getIntent().getBooleanExtra("ISFIRSTLOGIN", false), getIntent().getStringExtra("IDCARD"));
            addFragment(R.id.fragment_container, mCodeFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

        if (fragment instanceof CodeFragment) {
            mCodeFragment = (CodeFragment) fragment;
        }
    }
}
