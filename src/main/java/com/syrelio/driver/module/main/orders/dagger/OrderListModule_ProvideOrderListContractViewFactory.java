/*
 * Each get calls the module's provides method and throws NullPointerException with a message if it
 * returns null. A module built with a null view therefore fails at the first request, not at
 * construction. create is the static entry point the component uses in initialize.
 */
package com.syrelio.driver.module.main.orders.dagger;

import com.syrelio.driver.module.main.orders.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps OrderListModule.provideOrderListContractView as a provider used by the order list component.
 */
public final class OrderListModule_ProvideOrderListContractViewFactory implements Factory<OrderListContract.View> {
  private final OrderListModule module;

  public OrderListModule_ProvideOrderListContractViewFactory(OrderListModule module) {
    this.module = module;
  }

  @Override
  public OrderListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderListContract.View> create(OrderListModule module) {
    // Stores the module without calling it; the module is asked only when get runs.
    return new OrderListModule_ProvideOrderListContractViewFactory(module);
  }
}
