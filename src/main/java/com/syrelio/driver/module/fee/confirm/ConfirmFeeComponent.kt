/*
 * An activity-scoped Dagger component that combines AppComponent with ConfirmFeeModule to inject
 * ConfirmFeeActivity.
 */
package com.syrelio.driver.module.fee.confirm

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [(ConfirmFeeModule::class)])
interface ConfirmFeeComponent {
    fun inject(activity: ConfirmFeeActivity)
}
