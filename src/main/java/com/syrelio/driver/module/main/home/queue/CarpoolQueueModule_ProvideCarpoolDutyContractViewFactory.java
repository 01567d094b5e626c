/*
 * Supplies the contract View from a CarpoolQueueModule on each get, rejecting a null result.
 */
package com.syrelio.driver.module.main.home.queue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolQueueModule_ProvideCarpoolDutyContractViewFactory implements Factory<CarpoolQueueContract.View> {
  private final CarpoolQueueModule module;

  public CarpoolQueueModule_ProvideCarpoolDutyContractViewFactory(CarpoolQueueModule module) {
    this.module = module;
  }

  @Override
  public CarpoolQueueContract.View get() {
    // If the module was built with a null view, get throws NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideCarpoolDutyContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolQueueContract.View> create(CarpoolQueueModule module) {
    return new CarpoolQueueModule_ProvideCarpoolDutyContractViewFactory(module);
  }
}
