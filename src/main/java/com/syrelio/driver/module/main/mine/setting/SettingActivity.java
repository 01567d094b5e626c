/*
 * Hosts the volume fragment and opens the privacy and trip recording screens from two rows. The
 * fragment field is filled either when onCreate creates the fragment or when onAttachFragment sees
 * a VolumeFragment attach, and onCreate checks that field before adding one.
 */
package com.syrelio.driver.module.main.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeFragment;
import com.syrelio.driver.module.other.RecordingActivity;
import com.syrelio.driver.module.privacy.PrivacyActivity;

/**
 * 设置：音量设置、协议与政策、行程录音说明
 */
public class SettingActivity extends BaseActivity {

    private VolumeFragment mVolumeFragment;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // A VolumeFragment restored after recreation attaches inside super.onCreate, and
        // onAttachFragment stores it here first, so this check keeps a second copy from being
        // added.
        if (mVolumeFragment == null) {
            mVolumeFragment = VolumeFragment.newInstance();
            addFragment(R.id.fragment_container, mVolumeFragment);
        }
        findViewById(R.id.rl_privacy).setOnClickListener(v -> PrivacyActivity.Companion.start(this));
        findViewById(R.id.rl_recording).setOnClickListener(v -> RecordingActivity.Companion.starter(this));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof VolumeFragment) {
            mVolumeFragment = (VolumeFragment) fragment;
        }
    }
}
