/*
 * Declares the injector that fills a CarpoolQueueFragment from AppComponent's bindings plus
 * CarpoolQueueModule, scoped by FragmentScrop.
 */
package com.syrelio.driver.module.main.home.queue;

import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CarpoolQueueModule.class)
public interface CarpoolQueueComponent {
    void inject(CarpoolQueueFragment fragment);
}
