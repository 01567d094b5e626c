/*
 * Adapts WithdrawModule's provider method to the Factory interface, so the component can request
 * the view each time it is needed.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawModule_ProvideWithdrawalContractViewFactory
    implements Factory<WithdrawContract.View> {
  private final WithdrawModule module;

  public WithdrawModule_ProvideWithdrawalContractViewFactory(WithdrawModule module) {
    this.module = module;
  }

  @Override
  public WithdrawContract.View get() {
    // A null view held by the module surfaces here as a NullPointerException on every get, not
    // when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideWithdrawalContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawContract.View> create(WithdrawModule module) {
    return new WithdrawModule_ProvideWithdrawalContractViewFactory(module);
  }
}
