/*
 * Dagger component, scoped with FragmentScrop, that takes bindings from AppComponent and
 * CarpoolQueueDetailModule and fills the injected fields of the queue detail fragment.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CarpoolQueueDetailModule.class)
public interface CarpoolQueueDetailComponent {
    void inject(CarpoolQueueDetailFragment carpoolQueueDetailFragment);
}
