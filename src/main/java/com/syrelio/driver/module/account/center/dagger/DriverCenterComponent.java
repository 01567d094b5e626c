/*
 * Declares the fragment-scoped driver-center component, which takes shared bindings from
 * AppComponent and the view binding from DriverCenterModule.
 */
package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.center.DriverCenterContract;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = DriverCenterModule.class)
public interface DriverCenterComponent {

    void inject(DriverCenterContract.View driverCenterFragment);
}
