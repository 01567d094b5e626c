/*
 * Adapts a DutyModule into a provider of DutyContract.View by asking the module again on every
 * get. If the module holds a null view, get throws NullPointerException with a message. A module
 * built with a null view therefore fails when the view is first requested, not when the module is
 * created.
 */
package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.module.main.duty.DutyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DutyModule_ProvideDutyContractViewFactory
    implements Factory<DutyContract.View> {
  private final DutyModule module;

  public DutyModule_ProvideDutyContractViewFactory(DutyModule module) {
    this.module = module;
  }

  @Override
  public DutyContract.View get() {
    return Preconditions.checkNotNull(
        module.provideDutyContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DutyContract.View> create(DutyModule module) {
    return new DutyModule_ProvideDutyContractViewFactory(module);
  }
}
