/*
 * Supplies the MineContract.View given to its constructor, so the presenter built in this graph
 * reports to that same view.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.module.main.mine.MineContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MineModule {

    private MineContract.View mView;

    public MineModule(MineContract.View view) {
        this.mView = view;
    }

    @Provides
    MineContract.View provideMineContractView() {
        return mView;
    }

}
