/*
 * Holds the VolumeContract.View passed in at construction and hands back that same instance
 * whenever the graph asks for the view.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.syrelio.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VolumeModule {
    private VolumeContract.View mView;

    public VolumeModule(VolumeContract.View view) {
        mView = view;
    }

    @Provides
    VolumeContract.View provideVolumeContractView() {
        return mView;
    }
}
