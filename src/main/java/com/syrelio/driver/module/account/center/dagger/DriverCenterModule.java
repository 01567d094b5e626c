/*
 * Keeps the view passed to its constructor and returns that same instance whenever the graph asks
 * for a DriverCenterContract.View.
 */
package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.module.account.center.DriverCenterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverCenterModule {

    private DriverCenterContract.View mView;

    public DriverCenterModule(DriverCenterContract.View view) {
        mView = view;
    }

    @Provides
    DriverCenterContract.View provideDriverCenterContractView() {
        return mView;
    }
}
