/*
 * Hands the view given at construction to Dagger as the FeeDetailsContract.View binding.
 */
package com.syrelio.driver.module.fee.details

import dagger.Module
import dagger.Provides

@Module
class FeeDetailsModule (private val mView: FeeDetailsContract.View) {

    @Provides
    internal fun provideFeeDetailsContractView(): FeeDetailsContract.View {
        return mView
    }
}
