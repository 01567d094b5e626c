/*
 * Keeps one provider for each DutyPresenter constructor argument, plus a members injector. get()
 * reads every provider in constructor order, builds the presenter, runs the members injector on it
 * and returns that same object. Because the providers are read on each call, the presenter shares
 * its repositories with other users only when those providers return shared instances.
 */
package com.syrelio.driver.module.main.duty;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new DutyPresenter from the view, the repositories and the map manager on every get().
 */
public final class DutyPresenter_Factory implements Factory<DutyPresenter> {
  /**
   * Applied after construction to set any injected fields or methods of DutyPresenter that the
   * constructor does not cover.
   */
  private final MembersInjector<DutyPresenter> dutyPresenterMembersInjector;

  private final Provider<DutyContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public DutyPresenter_Factory(
      MembersInjector<DutyPresenter> dutyPresenterMembersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.dutyPresenterMembersInjector = dutyPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public DutyPresenter get() {
    // The arguments follow the constructor's order: view, then the duty, order and user
    // repositories, the map manager, and the config repository.
    return MembersInjectors.injectMembers(
        dutyPresenterMembersInjector,
        new DutyPresenter(
            viewProvider.get(),
            dutyRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Does the same as calling the constructor with these arguments in this order.
   */
  public static Factory<DutyPresenter> create(
      MembersInjector<DutyPresenter> dutyPresenterMembersInjector,
      Provider<DutyContract.View> viewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new DutyPresenter_Factory(
        dutyPresenterMembersInjector,
        viewProvider,
        dutyRepositoryProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        configRepositoryProvider);
  }
}
