/*
 * Each get asks the module again instead of caching the result, and a null view fails at once. As
 * a result, the presenter never receives a null view.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.module.order.cancel.OrderCancelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps OrderCancelModule.provideOrderCancelContractView as a provider used by the cancel
 * component.
 */
public final class OrderCancelModule_ProvideOrderCancelContractViewFactory
    implements Factory<OrderCancelContract.View> {
  private final OrderCancelModule module;

  public OrderCancelModule_ProvideOrderCancelContractViewFactory(OrderCancelModule module) {
    this.module = module;
  }

  @Override
  public OrderCancelContract.View get() {
    return Preconditions.checkNotNull(
        module.provideOrderCancelContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used while the component is wired. The module must already be set, because get dereferences it
   * on every call.
   */
  public static Factory<OrderCancelContract.View> create(OrderCancelModule module) {
    return new OrderCancelModule_ProvideOrderCancelContractViewFactory(module);
  }
}
