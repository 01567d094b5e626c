/*
 * Sets a WithdrawDetailsFragment's mPresenter from a presenter provider. Because the field is
 * written directly, it must stay non-private, and this class must stay in the same package.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawDetailsFragment_MembersInjector
    implements MembersInjector<WithdrawDetailsFragment> {
  private final Provider<WithdrawDetailsPresenter> mPresenterProvider;

  public WithdrawDetailsFragment_MembersInjector(
      Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WithdrawDetailsFragment> create(
      Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    return new WithdrawDetailsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDetailsFragment instance) {
    // A null fragment fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WithdrawDetailsFragment instance, Provider<WithdrawDetailsPresenter> mPresenterProvider) {
    // This static variant skips the null check, so a null instance throws a plain
    // NullPointerException at the assignment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
