/*
 * Activity-scoped Dagger component that combines AppComponent bindings with the view from
 * FeeDetailsModule to inject FeeDetailsActivity.
 */
package com.syrelio.driver.module.fee.details

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(FeeDetailsModule::class), dependencies = arrayOf(AppComponent::class))
interface FeeDetailsComponent {

    fun inject(activity: FeeDetailsActivity)
}
