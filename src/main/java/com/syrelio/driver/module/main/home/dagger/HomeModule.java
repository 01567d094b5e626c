/*
 * Dagger module that hands out the view given to its constructor whenever a HomeContract.View is
 * needed, the same instance each time.
 */
package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.module.main.home.HomeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the fragment itself as HomeContract.View.
 */
@Module
public class HomeModule {

    private HomeContract.View mView;

    public HomeModule(HomeContract.View view) {
        mView = view;
    }

    @Provides
    HomeContract.View provideHomeContractView() {
        return mView;
    }
}
