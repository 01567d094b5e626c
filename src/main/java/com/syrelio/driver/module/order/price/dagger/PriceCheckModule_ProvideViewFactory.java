package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps PriceCheckModule.provideView as a provider; a null view from the module throws here
 * instead of reaching the presenter.
 */
public final class PriceCheckModule_ProvideViewFactory implements Factory<PriceCheckContract.View> {
  private final PriceCheckModule module;

  public PriceCheckModule_ProvideViewFactory(PriceCheckModule module) {
    this.module = module;
  }

  @Override
  public PriceCheckContract.View get() {
    // provideView() runs on every get(), so this returns whatever view the module holds at that
    // moment; nothing is cached.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory over the same module.
   */
  public static Factory<PriceCheckContract.View> create(PriceCheckModule module) {
    return new PriceCheckModule_ProvideViewFactory(module);
  }
}
