/*
 * Holds the fragment passed in when the injector is built and supplies it wherever the graph needs
 * the contract View.
 */
package com.syrelio.driver.module.main.home.queue;

import dagger.Module;
import dagger.Provides;

@Module
public class CarpoolQueueModule {
    private CarpoolQueueContract.View mView;

    public CarpoolQueueModule(CarpoolQueueContract.View mView) {
        this.mView = mView;
    }

    @Provides
    CarpoolQueueContract.View provideCarpoolDutyContractView() {
        return mView;
    }
}
