/*
 * Keeps the view given at construction and hands that same instance out as the DutyContract.View
 * binding whenever it is requested.
 */
package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.module.main.duty.DutyContract;

import dagger.Module;
import dagger.Provides;

@Module
public class DutyModule {

    private DutyContract.View mView;

    public DutyModule(DutyContract.View view) {
        mView = view;
    }

    @Provides
    DutyContract.View provideDutyContractView(){
        return mView;
    }

}
