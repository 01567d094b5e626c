/*
 * Turns the module's view-providing method into a Dagger Factory. Each get call asks the held
 * ConfirmFeeModule again for the ConfirmFeeContract.View, so any caching is the module's job.
 */
package com.syrelio.driver.module.fee.confirm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_ZenmeVexDriverReleaseFactory implements Factory<ConfirmFeeContract.View> {
  private final ConfirmFeeModule module;

  public ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_ZenmeVexDriverReleaseFactory(ConfirmFeeModule module) {
    this.module = module;
  }

  @Override
  public ConfirmFeeContract.View get() {
    // A null from the module throws NullPointerException here, instead of failing later inside the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideConfirmationBillContractView$swift_driver_ZenmeVexDriverRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmFeeContract.View> create(ConfirmFeeModule module) {
    return new ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_ZenmeVexDriverReleaseFactory(module);
  }
}
