/*
 * Dagger module that provides the ConfirmFeeContract.View it was constructed with.
 */
package com.syrelio.driver.module.fee.confirm

import dagger.Module
import dagger.Provides

@Module
class ConfirmFeeModule(private val mView: ConfirmFeeContract.View) {

    @Provides
    internal fun provideConfirmationBillContractView(): ConfirmFeeContract.View {
        return mView
    }
}
