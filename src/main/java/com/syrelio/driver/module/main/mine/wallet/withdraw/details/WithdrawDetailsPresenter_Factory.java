/*
 * Builds a WithdrawDetailsPresenter on every get. It takes the repository and the view from their
 * providers, calls the constructor, then runs the members injector on the new object before
 * returning it. Nothing is cached, so two calls give two separate presenters.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawDetailsPresenter_Factory implements Factory<WithdrawDetailsPresenter> {
  private final MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawDetailsContract.View> viewProvider;

  public WithdrawDetailsPresenter_Factory(
      MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    this.withdrawDetailsPresenterMembersInjector = withdrawDetailsPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawDetailsPresenter get() {
    // The repository argument is resolved before the view argument. Member injection runs only
    // after the object exists, and the same instance is returned.
    return MembersInjectors.injectMembers(
        withdrawDetailsPresenterMembersInjector,
        new WithdrawDetailsPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawDetailsPresenter> create(
      MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    return new WithdrawDetailsPresenter_Factory(
        withdrawDetailsPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
