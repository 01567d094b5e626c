/*
 * Supplies the view handed in by PrivacyActivity, so Dagger can pass the fragment into
 * PrivacyPresenter's constructor.
 */
package com.syrelio.driver.module.privacy

import dagger.Module
import dagger.Provides

@Module
class PrivacyModule(private val mView: PrivacyContract.View) {
    @Provides
    internal fun providePrivacyContractView(): PrivacyContract.View {
        return mView
    }
}
