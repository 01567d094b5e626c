/*
 * Builds a WithdrawPresenter on each get call. It takes a repository and a view from their
 * providers and constructs the presenter with them. It then runs the members injector to set mSP
 * before returning, so every presenter it hands out has mSP set.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawContract.View> viewProvider;

  public WithdrawPresenter_Factory(
      MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawContract.View> viewProvider) {
    this.withdrawPresenterMembersInjector = withdrawPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawPresenter get() {
    // MembersInjectors.injectMembers returns the instance it injected, which is why its result can
    // be returned directly as the new presenter.
    return MembersInjectors.injectMembers(
        withdrawPresenterMembersInjector,
        new WithdrawPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with these three arguments.
   */
  public static Factory<WithdrawPresenter> create(
      MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawContract.View> viewProvider) {
    return new WithdrawPresenter_Factory(
        withdrawPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
