/*
 * Injection graph for the merged-orders screen: shared dependencies come from AppComponent, and
 * the view comes from MergerOrderModule.
 */
package com.syrelio.driver.module.merger

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [MergerOrderModule::class])
interface MergerOrderComponent {
    fun inject(activity: MergerOrderActivity)
}
