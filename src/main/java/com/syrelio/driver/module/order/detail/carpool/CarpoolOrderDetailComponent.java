/*
 * Dagger component that combines AppComponent's bindings with CarpoolOrderDetailModule to inject a
 * CarpoolOrderDetailFragment.
 */
package com.syrelio.driver.module.order.detail.carpool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CarpoolOrderDetailModule.class)
public interface CarpoolOrderDetailComponent {
  void inject(CarpoolOrderDetailFragment fragment);
}
