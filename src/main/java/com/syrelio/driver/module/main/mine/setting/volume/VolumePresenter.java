/*
 * Moves the volume percentage between UserRepository and the view: reqVolume reads and shows it,
 * saveVolume only stores it.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * 音量设置：音量百分比存在 UserRepository 中
 */
public class VolumePresenter extends BasePresenter implements VolumeContract.Presenter {

    private final UserRepository mUserRepository;
    private final VolumeContract.View mView;

    @Inject
    public VolumePresenter(UserRepository userRepository, VolumeContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void reqVolume() {
        mView.showVolume(mUserRepository.getSystemVolumeSize());
    }

    @Override
    public void saveVolume(int percent) {
        // Changes no audio level; the fragment sets the system stream itself before calling this.
        mUserRepository.setSystemVolumeSize(percent);
    }
}
