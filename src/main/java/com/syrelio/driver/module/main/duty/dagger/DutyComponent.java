/*
 * Declares the Dagger component that injects a DutyFragment, drawing bindings from DutyModule and
 * from what AppComponent exposes, marked with FragmentScrop.
 */
package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.duty.DutyFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = AppComponent.class,
    modules = DutyModule.class
    )
public interface DutyComponent {

    void inject(DutyFragment f);

}
