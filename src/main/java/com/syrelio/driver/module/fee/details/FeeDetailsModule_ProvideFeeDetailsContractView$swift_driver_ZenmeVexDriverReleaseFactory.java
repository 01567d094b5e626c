/*
 * Adapts a FeeDetailsModule to a Dagger Factory for the fee details contract view. Each get() asks
 * the module again, so the view handed out is whatever the module currently returns.
 */
package com.syrelio.driver.module.fee.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeeDetailsModule_ProvideFeeDetailsContractView$swift_driver_ZenmeVexDriverReleaseFactory implements Factory<FeeDetailsContract.View> {
  private final FeeDetailsModule module;

  public FeeDetailsModule_ProvideFeeDetailsContractView$swift_driver_ZenmeVexDriverReleaseFactory(FeeDetailsModule module) {
    this.module = module;
  }

  @Override
  public FeeDetailsContract.View get() {
    // A null from the module throws a NullPointerException here with this message, so the
    // presenter never receives a null view.
    return Preconditions.checkNotNull(
        module.provideFeeDetailsContractView$swift_driver_ZenmeVexDriverRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeeDetailsContract.View> create(FeeDetailsModule module) {
    return new FeeDetailsModule_ProvideFeeDetailsContractView$swift_driver_ZenmeVexDriverReleaseFactory(module);
  }
}
