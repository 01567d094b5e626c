/*
 * Keeps the view passed in at construction and returns that same object wherever the dependency
 * graph needs the detail contract view.
 */
package com.syrelio.driver.module.order.detail.carpool;

import dagger.Module;
import dagger.Provides;

@Module
public class CarpoolOrderDetailModule {

    private CarpoolOrderDetailContract.View mView;

    public CarpoolOrderDetailModule(CarpoolOrderDetailContract.View view) {
        mView = view;
    }

    @Provides
    CarpoolOrderDetailContract.View provideOrderDetailContractView() {
        return mView;
    }

}
