/*
 * Turns a WithdrawRecordModule into a provider of the view, calling
 * provideWithdrawRecordContractView on every get. The module's constructor accepts null, and the
 * component's Builder checks only the module itself, so a null view is caught only here:
 * checkNotNull throws when the view is first requested.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory
    implements Factory<WithdrawRecordContract.View> {
  private final WithdrawRecordModule module;

  public WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory(
      WithdrawRecordModule module) {
    this.module = module;
  }

  @Override
  public WithdrawRecordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideWithdrawRecordContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WithdrawRecordContract.View> create(WithdrawRecordModule module) {
    return new WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory(module);
  }
}
