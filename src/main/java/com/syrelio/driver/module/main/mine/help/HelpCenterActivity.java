/*
 * Hosts the help-center screen. actionStart launches it, onCreate sets a layout with a
 * fragment_container and places one HelpCenterFragment in it, and onAttachFragment keeps the field
 * pointing at the attached fragment.
 */
package com.syrelio.driver.module.main.mine.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {

    private HelpCenterFragment mHelpCenterFragment;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_center);

        // When the activity is recreated, the restored fragment is attached during super.onCreate.
        // onAttachFragment has then already set this field, so the check stops a second copy from
        // being added.
        if (mHelpCenterFragment == null) {
            mHelpCenterFragment = HelpCenterFragment.newInstance();
            addFragment(R.id.fragment_container, mHelpCenterFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof HelpCenterFragment) {
            mHelpCenterFragment = (HelpCenterFragment) fragment;
        }
    }
}
