/*
 * Adapts PrivacyModule's view-providing method into a Factory for the presenter factory. get calls
 * the module on every request, and a null view throws here with Dagger's message, so the presenter
 * is never built with a null view.
 */
package com.syrelio.driver.module.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrivacyModule_ProvidePrivacyContractView$swift_driver_ZenmeVexDriverReleaseFactory implements Factory<PrivacyContract.View> {
  private final PrivacyModule module;

  public PrivacyModule_ProvidePrivacyContractView$swift_driver_ZenmeVexDriverReleaseFactory(PrivacyModule module) {
    this.module = module;
  }

  @Override
  public PrivacyContract.View get() {
    return Preconditions.checkNotNull(
        module.providePrivacyContractView$swift_driver_ZenmeVexDriverRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create does not check the module for null; DaggerPrivacyComponent's Builder already refuses a
   * null or missing module.
   */
  public static Factory<PrivacyContract.View> create(PrivacyModule module) {
    return new PrivacyModule_ProvidePrivacyContractView$swift_driver_ZenmeVexDriverReleaseFactory(module);
  }
}
