package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceInputContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps PriceInputModule.provideView as a provider; a null view from the module throws here
 * instead of reaching the presenter.
 */
public final class PriceInputModule_ProvideViewFactory implements Factory<PriceInputContract.View> {
  private final PriceInputModule module;

  public PriceInputModule_ProvideViewFactory(PriceInputModule module) {
    this.module = module;
  }

  @Override
  public PriceInputContract.View get() {
    // provideView() runs on every get(), so this returns whatever view the module holds at that
    // moment; nothing is cached.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call builds a new factory over the same module.
   */
  public static Factory<PriceInputContract.View> create(PriceInputModule module) {
    return new PriceInputModule_ProvideViewFactory(module);
  }
}
