package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps PriceSelectModule.provideView as a provider; a null view from the module throws here
 * instead of reaching the presenter.
 */
public final class PriceSelectModule_ProvideViewFactory implements Factory<PriceSelectContract.View> {
  private final PriceSelectModule module;

  public PriceSelectModule_ProvideViewFactory(PriceSelectModule module) {
    this.module = module;
  }

  @Override
  public PriceSelectContract.View get() {
    // provideView() runs on every get(), so this returns whatever view the module holds at that
    // moment; nothing is cached.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory over the same module.
   */
  public static Factory<PriceSelectContract.View> create(PriceSelectModule module) {
    return new PriceSelectModule_ProvideViewFactory(module);
  }
}
