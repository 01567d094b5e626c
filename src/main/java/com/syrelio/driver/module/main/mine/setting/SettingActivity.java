package com.syrelio.driver.module.main.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeFragment;

/**
 * 设置：音量设置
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
        if (mVolumeFragment == null) {
            mVolumeFragment = VolumeFragment.newInstance();
            addFragment(R.id.fragment_container, mVolumeFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof VolumeFragment) {
            mVolumeFragment = (VolumeFragment) fragment;
        }
    }
}
