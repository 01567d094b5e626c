/*
 * Adapts DriverCenterModule's provider method to Dagger's Factory interface. create wraps a
 * module, and each get() asks that module for its view.
 */
package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.module.account.center.DriverCenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverCenterModule_ProvideDriverCenterContractViewFactory implements Factory<DriverCenterContract.View> {
  private final DriverCenterModule module;

  public DriverCenterModule_ProvideDriverCenterContractViewFactory(DriverCenterModule module) {
    this.module = module;
  }

  @Override
  public DriverCenterContract.View get() {
    // If the module returns null, for example because it was built with a null view, get() throws
    // NullPointerException with this message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideDriverCenterContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverCenterContract.View> create(DriverCenterModule module) {
    return new DriverCenterModule_ProvideDriverCenterContractViewFactory(module);
  }
}
