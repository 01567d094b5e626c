/*
 * Supplies the fragment that SelectCityActivity passes in as the view that SelectCityPresenter's
 * constructor receives.
 */
package com.syrelio.driver.module.city

import dagger.Module
import dagger.Provides

@Module
class SelectCityModule(private val mView: SelectCityContract.View) {

    @Provides
    internal fun provideSelectCityContractView(): SelectCityContract.View {
        return mView
    }
}
