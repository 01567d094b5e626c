/*
 * Fills the fragment's package-private mPresenter with whatever the provider returns.
 * injectMembers throws NullPointerException on a null fragment before assigning, then calls the
 * provider once per injection. The static injectMPresenter makes the same assignment without the
 * null check.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawRecordFragment_MembersInjector
    implements MembersInjector<WithdrawRecordFragment> {
  private final Provider<WithdrawRecordPresenter> mPresenterProvider;

  public WithdrawRecordFragment_MembersInjector(
      Provider<WithdrawRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawRecordFragment> create(
      Provider<WithdrawRecordPresenter> mPresenterProvider) {
    return new WithdrawRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider without caching gives each injected fragment its own presenter.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WithdrawRecordFragment instance, Provider<WithdrawRecordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
