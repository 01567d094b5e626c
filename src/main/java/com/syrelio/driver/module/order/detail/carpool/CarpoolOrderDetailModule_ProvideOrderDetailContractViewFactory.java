/*
 * Supplies the contract view to injection by calling the module's provider method again on every
 * get.
 */
package com.syrelio.driver.module.order.detail.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory
    implements Factory<CarpoolOrderDetailContract.View> {
  private final CarpoolOrderDetailModule module;

  public CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory(
      CarpoolOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public CarpoolOrderDetailContract.View get() {
    // A null from the module throws a NullPointerException with this message instead of passing
    // null on to the presenter.
    return Preconditions.checkNotNull(
        module.provideOrderDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolOrderDetailContract.View> create(CarpoolOrderDetailModule module) {
    return new CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory(module);
  }
}
