/*
 * Lets the user set the volume with a slider. After onAttach injects the presenter, onCreateView
 * binds views, registers the slider listener and asks the presenter for the stored percentage,
 * which comes back through showVolume. User drags set the system stream level from the percentage
 * and pass the same percentage to the presenter to store.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.setting.volume.dagger.DaggerVolumeComponent;
import com.syrelio.driver.module.main.mine.setting.volume.dagger.VolumeModule;

import javax.inject.Inject;

/**
 * 音量设置：拖动滑块调节系统音量（与启动页读取的同一音频流），并保存百分比
 */
public class VolumeFragment extends BaseFragment implements VolumeContract.View, SeekBar.OnSeekBarChangeListener {

    @Inject
    VolumePresenter mPresenter;
    @BindView(R.id.sb_volume)
    SeekBar mSbVolume;
    @BindView(R.id.tv_volume)
    TextView mTvVolume;

    public static VolumeFragment newInstance() {
        Bundle args = new Bundle();
        VolumeFragment fragment = new VolumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_volume, container, false);
        ButterKnife.bind(this, mView);
        // Registered before reqVolume, so setProgress in showVolume also reaches
        // onProgressChanged, where the fromUser check drops it.
        mSbVolume.setOnSeekBarChangeListener(this);
        mPresenter.reqVolume();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerVolumeComponent.builder()
                .appComponent(Application.getAppComponent())
                .volumeModule(new VolumeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showVolume(int percent) {
        mSbVolume.setProgress(percent);
        mTvVolume.setText(getString(R.string.volume_percent, percent));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic changes, such as showing the stored value, stop here so they neither move
        // the stream nor save again.
        if (!fromUser) {
            return;
        }
        mTvVolume.setText(getString(R.string.volume_percent, progress));
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Integer math rounds down: with a stream maximum of 7, progress 50 gives level 350 / 100
        // = 3 and progress 10 gives 0. Flag 0 asks for no system volume UI.
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, progress * audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM) / 100, 0);
        mPresenter.saveVolume(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
