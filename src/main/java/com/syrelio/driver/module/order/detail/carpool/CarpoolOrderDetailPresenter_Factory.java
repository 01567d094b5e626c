/*
 * Builds a detail presenter for the injection graph. Each get takes the view and the four
 * collaborators from their providers, calls the package-private constructor, then passes the new
 * object through the members injector before returning it. create is a static shorthand for the
 * constructor, taking the same six arguments in the same order.
 */
package com.syrelio.driver.module.order.detail.carpool;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarpoolOrderDetailPresenter_Factory
    implements Factory<CarpoolOrderDetailPresenter> {
  /**
   * Applied to every presenter built here, after construction and before get returns the object to
   * its caller.
   */
  private final MembersInjector<CarpoolOrderDetailPresenter>
      carpoolOrderDetailPresenterMembersInjector;

  private final Provider<CarpoolOrderDetailContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public CarpoolOrderDetailPresenter_Factory(
      MembersInjector<CarpoolOrderDetailPresenter>
          carpoolOrderDetailPresenterMembersInjector,
      Provider<CarpoolOrderDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.carpoolOrderDetailPresenterMembersInjector = carpoolOrderDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public CarpoolOrderDetailPresenter get() {
    // A new presenter is built on each call; the provider values must go in the constructor's
    // order: view, user, carpool, config, then map manager.
    return MembersInjectors.injectMembers(
        carpoolOrderDetailPresenterMembersInjector,
        new CarpoolOrderDetailPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            carpoolRepositoryProvider.get(),
            configRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * The arguments are passed on unchanged, so callers must supply them in the order the
   * constructor stores them.
   */
  public static Factory<CarpoolOrderDetailPresenter> create(
      MembersInjector<CarpoolOrderDetailPresenter>
          carpoolOrderDetailPresenterMembersInjector,
      Provider<CarpoolOrderDetailContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new CarpoolOrderDetailPresenter_Factory(
        carpoolOrderDetailPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        carpoolRepositoryProvider,
        configRepositoryProvider,
        aMapManagerProvider);
  }
}
