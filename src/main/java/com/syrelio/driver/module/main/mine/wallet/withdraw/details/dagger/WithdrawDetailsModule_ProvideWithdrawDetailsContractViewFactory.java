/*
 * Exposes WithdrawDetailsModule's view method as a provider that the details component passes to
 * the presenter factory.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory
    implements Factory<WithdrawDetailsContract.View> {
  private final WithdrawDetailsModule module;

  public WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(
      WithdrawDetailsModule module) {
    this.module = module;
  }

  @Override
  public WithdrawDetailsContract.View get() {
    // Calls the module on every get; a null view throws NullPointerException here, so a module
    // made with null fails when a presenter is built.
    return Preconditions.checkNotNull(
        module.provideWithdrawDetailsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawDetailsContract.View> create(WithdrawDetailsModule module) {
    return new WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory(module);
  }
}
