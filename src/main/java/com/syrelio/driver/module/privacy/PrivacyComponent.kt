/*
 * Dagger component for the privacy screen; it takes shared bindings from AppComponent and the view
 * from PrivacyModule to inject PrivacyActivity.
 */
package com.syrelio.driver.module.privacy

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(PrivacyModule::class))
interface PrivacyComponent {
    fun inject(activity: PrivacyActivity)
}
