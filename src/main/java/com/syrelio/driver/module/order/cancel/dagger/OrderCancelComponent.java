/*
 * Declares the cancel screen's graph: repositories and the map manager come from AppComponent, and
 * the view comes from OrderCancelModule.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = AppComponent.class,
  modules = OrderCancelModule.class
)
public interface OrderCancelComponent {
  void inject(OrderCancelActivity activity);
}
