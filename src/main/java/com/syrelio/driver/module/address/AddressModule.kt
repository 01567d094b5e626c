/*
 * Hands the view it was built with to Dagger, so the presenter receives that exact fragment.
 */
package com.syrelio.driver.module.address

import dagger.Module
import dagger.Provides

@Module
class AddressModule(private val mView: AddressContract.View) {
    @Provides
    internal fun provideAddressContractView(): AddressContract.View {
        return mView
    }
}
