package com.syrelio.driver.module.main.mine.setting.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * Keeps the volume the app speaks at in step with the system volume: on every volume change it
 * stores the new level as a percentage, the way the launch screen does at start.
 */
public class SystemVolumeRceiver extends BroadcastReceiver {

    @Inject
    UserRepository mUserRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The framework creates the receiver, so its field is injected on the first broadcast
        // instead of through a constructor.
        if (mUserRepository == null) {
            Application.getAppComponent().inject(this);
        }
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The level is stored as a whole percentage, rounded down. For example, level 5 of a
        // maximum of 7 gives 500 / 7 = 71.
        mUserRepository.setSystemVolumeSize(audio.getStreamVolume(AudioManager.STREAM_SYSTEM) * 100 / audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));
    }
}
