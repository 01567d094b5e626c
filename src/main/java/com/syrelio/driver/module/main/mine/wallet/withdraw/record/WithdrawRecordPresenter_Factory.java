/*
 * Dagger factory for the withdrawal record presenter. Each get asks both providers once, builds a
 * new presenter with the repository first and the view second as the constructor takes them, then
 * runs the members injector on it. create is the static entry point and just forwards its three
 * arguments to the constructor.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawRecordPresenter_Factory implements Factory<WithdrawRecordPresenter> {
  /**
   * Runs after the constructor, so anything it injects is set only once the repository and view
   * are already in place.
   */
  private final MembersInjector<WithdrawRecordPresenter> withdrawRecordPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawRecordContract.View> viewProvider;

  public WithdrawRecordPresenter_Factory(
      MembersInjector<WithdrawRecordPresenter> withdrawRecordPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawRecordContract.View> viewProvider) {
    this.withdrawRecordPresenterMembersInjector = withdrawRecordPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawRecordPresenter get() {
    // MembersInjectors.injectMembers applies the injector and returns the same instance, so no
    // second presenter is made.
    return MembersInjectors.injectMembers(
        withdrawRecordPresenterMembersInjector,
        new WithdrawRecordPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawRecordPresenter> create(
      MembersInjector<WithdrawRecordPresenter> withdrawRecordPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawRecordContract.View> viewProvider) {
    return new WithdrawRecordPresenter_Factory(
        withdrawRecordPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
