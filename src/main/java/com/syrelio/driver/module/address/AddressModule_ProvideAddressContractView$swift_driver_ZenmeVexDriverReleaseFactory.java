/*
 * Adapts an AddressModule to a Dagger Factory so the address component can ask for the address
 * contract view when it needs one. Each get() calls the module's view method again and keeps
 * nothing, so the factory hands out whatever the module returns.
 */
package com.syrelio.driver.module.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressModule_ProvideAddressContractView$swift_driver_ZenmeVexDriverReleaseFactory implements Factory<AddressContract.View> {
  private final AddressModule module;

  public AddressModule_ProvideAddressContractView$swift_driver_ZenmeVexDriverReleaseFactory(AddressModule module) {
    this.module = module;
  }

  @Override
  public AddressContract.View get() {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // passing null to the presenter.
    return Preconditions.checkNotNull(
        module.provideAddressContractView$swift_driver_ZenmeVexDriverRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressContract.View> create(AddressModule module) {
    return new AddressModule_ProvideAddressContractView$swift_driver_ZenmeVexDriverReleaseFactory(module);
  }
}
