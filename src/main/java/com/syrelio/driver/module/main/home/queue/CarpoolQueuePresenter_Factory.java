/*
 * Dagger factory for CarpoolQueuePresenter. get() fetches the view and the carpool, config and
 * user repositories from their providers in constructor order, builds a new presenter, runs the
 * members injector over it and returns that same instance. create() builds the factory from the
 * same five arguments, and DaggerCarpoolQueueComponent calls it.
 */
package com.syrelio.driver.module.main.home.queue;

import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolQueuePresenter_Factory implements Factory<CarpoolQueuePresenter> {
  /**
   * Applied to each new presenter after construction. The queue component passes a no-op injector,
   * since the presenter takes everything through its constructor.
   */
  private final MembersInjector<CarpoolQueuePresenter> carpoolQueuePresenterMembersInjector;

  private final Provider<CarpoolQueueContract.View> viewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public CarpoolQueuePresenter_Factory(
      MembersInjector<CarpoolQueuePresenter> carpoolQueuePresenterMembersInjector,
      Provider<CarpoolQueueContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.carpoolQueuePresenterMembersInjector = carpoolQueuePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CarpoolQueuePresenter get() {
    // The providers are asked on every call, so each get() returns a separate presenter. Any
    // sharing of repositories comes from the providers, not from this factory.
    return MembersInjectors.injectMembers(
        carpoolQueuePresenterMembersInjector,
        new CarpoolQueuePresenter(
            viewProvider.get(),
            carpoolRepositoryProvider.get(),
            configRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * The static entry used from the component's initialize(). Its arguments keep the constructor's
   * order.
   */
  public static Factory<CarpoolQueuePresenter> create(
      MembersInjector<CarpoolQueuePresenter> carpoolQueuePresenterMembersInjector,
      Provider<CarpoolQueueContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CarpoolQueuePresenter_Factory(
        carpoolQueuePresenterMembersInjector,
        viewProvider,
        carpoolRepositoryProvider,
        configRepositoryProvider,
        userRepositoryProvider);
  }
}
