/*
 * Hands the screen's view to the graph so that the presenter's constructor can receive it.
 */
package com.syrelio.driver.module.merger

import dagger.Module
import dagger.Provides

@Module
class MergerOrderModule(private val mView: MergerOrderContract.View) {

    @Provides
    internal fun provideMergerOrderContractView(): MergerOrderContract.View {
        return mView
    }
}
