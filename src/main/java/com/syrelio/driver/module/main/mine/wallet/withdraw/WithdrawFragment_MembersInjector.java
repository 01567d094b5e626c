/*
 * Sets the fragment's presenter field from a provider, either through injectMembers or the static
 * injectMPresenter helper, and asks the provider afresh on every call.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawFragment_MembersInjector
    implements MembersInjector<WithdrawFragment> {
  private final Provider<WithdrawPresenter> mPresenterProvider;

  public WithdrawFragment_MembersInjector(Provider<WithdrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawFragment> create(
      Provider<WithdrawPresenter> mPresenterProvider) {
    return new WithdrawFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers but with no null check, so a null instance fails with a plain
   * NullPointerException.
   */
  public static void injectMPresenter(
      WithdrawFragment instance, Provider<WithdrawPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
