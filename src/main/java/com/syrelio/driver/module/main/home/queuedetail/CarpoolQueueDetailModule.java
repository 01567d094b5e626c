/*
 * Dagger module that holds the fragment passed at construction and supplies it wherever the queue
 * detail view contract is needed.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import dagger.Module;
import dagger.Provides;

@Module
public class CarpoolQueueDetailModule {
    private CarpoolQueueDetailContract.View mView;

    public CarpoolQueueDetailModule(CarpoolQueueDetailContract.View view) {
        mView = view;
    }

    @Provides
    CarpoolQueueDetailContract.View provideQueueDetailContractView() {
        return mView;
    }
}
