/*
 * Turns a MergerOrderModule into a provider of MergerOrderContract.View by calling the module's
 * provide method on every get. If that method yields null, checkNotNull throws, so a missing view
 * surfaces when the first presenter is built, not when the component is built.
 */
package com.syrelio.driver.module.merger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MergerOrderModule_ProvideMergerOrderContractView$swift_driver_ZenmeVexDriverReleaseFactory
    implements Factory<MergerOrderContract.View> {
  private final MergerOrderModule module;

  public MergerOrderModule_ProvideMergerOrderContractView$swift_driver_ZenmeVexDriverReleaseFactory(
      MergerOrderModule module) {
    this.module = module;
  }

  @Override
  public MergerOrderContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMergerOrderContractView$swift_driver_ZenmeVexDriverRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MergerOrderContract.View> create(MergerOrderModule module) {
    return new MergerOrderModule_ProvideMergerOrderContractView$swift_driver_ZenmeVexDriverReleaseFactory(
        module);
  }
}
