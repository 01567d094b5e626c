/*
 * Supplies the contract view by asking the module on every get call and rejecting a null result.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolQueueDetailModule_ProvideQueueDetailContractViewFactory
    implements Factory<CarpoolQueueDetailContract.View> {
  private final CarpoolQueueDetailModule module;

  public CarpoolQueueDetailModule_ProvideQueueDetailContractViewFactory(
      CarpoolQueueDetailModule module) {
    this.module = module;
  }

  @Override
  public CarpoolQueueDetailContract.View get() {
    // A null from the module throws with this message here, so the presenter is never built with a
    // null view.
    return Preconditions.checkNotNull(
        module.provideQueueDetailContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolQueueDetailContract.View> create(CarpoolQueueDetailModule module) {
    return new CarpoolQueueDetailModule_ProvideQueueDetailContractViewFactory(module);
  }
}
