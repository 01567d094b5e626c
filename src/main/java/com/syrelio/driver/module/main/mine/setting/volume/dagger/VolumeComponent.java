/*
 * Declares the injector for VolumeFragment, taking the view binding from VolumeModule and shared
 * objects such as UserRepository from AppComponent, under the FragmentScrop scope.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(modules = VolumeModule.class,dependencies = AppComponent.class)
public interface VolumeComponent {
    void inject(VolumeFragment fragment);
}
