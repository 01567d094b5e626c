/*
 * Declares the FragmentScrop graph that injects MineFragment, using MineModule for the view and
 * AppComponent for shared dependencies.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.MineFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MineModule.class)
public interface MineComponent {
    void inject(MineFragment mineFragment);
}
