/*
 * Declares the component that injects HelpCenterFragment, taking its bindings from AppComponent
 * and HelpCenterModule under the FragmentScrop annotation.
 */
package com.syrelio.driver.module.main.mine.help.dragger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.help.HelpCenterFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = HelpCenterModule.class)
public interface HelpCenterComponent {
    void inject(HelpCenterFragment fragment);
}
