/*
 * Dagger graph for the address screen; the module supplies only the view, so AppComponent must
 * expose the presenter's other dependencies.
 */
package com.syrelio.driver.module.address

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [AddressModule::class])
interface AddressComponent {
    fun inject(activity: AddressActivity)
}
