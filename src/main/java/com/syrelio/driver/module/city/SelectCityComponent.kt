/*
 * Builds SelectCityPresenter for SelectCityActivity from the view in SelectCityModule and the
 * repository and location manager that AppComponent exposes.
 */
package com.syrelio.driver.module.city

import com.syrelio.driver.common.dagger.AppComponent
import com.zenmevex.annotation.ActivityScope
import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SelectCityModule::class))
interface SelectCityComponent {

    fun inject(activity: SelectCityActivity)
}
