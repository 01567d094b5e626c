package com.syrelio.driver.module.heatmap;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the fragment as the contract view for HeatMapPresenter.
 */
@Module
public class HeatMapModule {

    /**
     * Held for the module's life, so every provided view is this same instance.
     */
    private final HeatMapContract.View mView;

    public HeatMapModule(HeatMapContract.View view) {
        mView = view;
    }

    @Provides
    HeatMapContract.View providerheatmapContractView() {
        return mView;
    }
}
