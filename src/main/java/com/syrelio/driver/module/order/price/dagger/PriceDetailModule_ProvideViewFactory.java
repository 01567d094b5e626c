package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps PriceDetailModule.provideView as a provider; a null view from the module throws here
 * instead of reaching the presenter.
 */
public final class PriceDetailModule_ProvideViewFactory implements Factory<PriceDetailContract.View> {
  private final PriceDetailModule module;

  public PriceDetailModule_ProvideViewFactory(PriceDetailModule module) {
    this.module = module;
  }

  @Override
  public PriceDetailContract.View get() {
    // provideView() runs on every get(), so this returns whatever view the module holds at that
    // moment; nothing is cached.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory over the same module.
   */
  public static Factory<PriceDetailContract.View> create(PriceDetailModule module) {
    return new PriceDetailModule_ProvideViewFactory(module);
  }
}
