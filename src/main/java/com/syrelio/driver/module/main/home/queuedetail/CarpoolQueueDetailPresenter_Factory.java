/*
 * Builds a new CarpoolQueueDetailPresenter on each get call from a view, a carpool repository and
 * a user repository taken from their providers. It then passes the presenter through a members
 * injector before returning it. create is a static shortcut for the constructor.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolQueueDetailPresenter_Factory implements Factory<CarpoolQueueDetailPresenter> {
  /**
   * Applied to each presenter after construction and before it is returned.
   */
  private final MembersInjector<CarpoolQueueDetailPresenter> carpoolQueueDetailPresenterMembersInjector;

  private final Provider<CarpoolQueueDetailContract.View> viewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CarpoolQueueDetailPresenter_Factory(
      MembersInjector<CarpoolQueueDetailPresenter> carpoolQueueDetailPresenterMembersInjector,
      Provider<CarpoolQueueDetailContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.carpoolQueueDetailPresenterMembersInjector = carpoolQueueDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarpoolQueueDetailPresenter get() {
    // Each get call draws new values from every provider, so whether instances are shared depends
    // on how those providers are scoped.
    return MembersInjectors.injectMembers(
        carpoolQueueDetailPresenterMembersInjector,
        new CarpoolQueueDetailPresenter(
            viewProvider.get(), carpoolRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<CarpoolQueueDetailPresenter> create(
      MembersInjector<CarpoolQueueDetailPresenter> carpoolQueueDetailPresenterMembersInjector,
      Provider<CarpoolQueueDetailContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CarpoolQueueDetailPresenter_Factory(
        carpoolQueueDetailPresenterMembersInjector,
        viewProvider,
        carpoolRepositoryProvider,
        userRepositoryProvider);
  }
}
