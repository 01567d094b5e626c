/*
 * Holds the view passed in at construction and returns it whenever the graph needs a
 * MyWalletContract.View.
 */
package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.module.main.mine.wallet.MyWalletContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MyWalletModule {

    private MyWalletContract.View mView;

    public MyWalletModule(MyWalletContract.View view) {
        mView = view;
    }

    @Provides
    MyWalletContract.View provideMyWalletContractView() {
        return mView;
    }
}
