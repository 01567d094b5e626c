/*
 * Creates PriceCheckPresenter instances from six inputs: five providers for the constructor
 * arguments and a members injector applied afterwards. create and the constructor only store the
 * inputs, and all the work happens in get.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 费用核对
 */
public final class PriceCheckPresenter_Factory implements Factory<PriceCheckPresenter> {
  /**
   * Runs over each new presenter after construction, so any injected fields are set once the
   * constructor has finished.
   */
  private final MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector;

  private final Provider<PriceCheckContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Supplies the map manager argument, which is fetched on every get like the others.
   */
  private final Provider<AMapManager> aMapManagerProvider;

  public PriceCheckPresenter_Factory(
      MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.priceCheckPresenterMembersInjector = priceCheckPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  /**
   * Each call asks every provider for a value and builds a new presenter, so two calls give two
   * presenters unless the caller keeps the first; the argument order here must match the
   * PriceCheckPresenter constructor.
   */
  @Override
  public PriceCheckPresenter get() {
    return MembersInjectors.injectMembers(
        priceCheckPresenterMembersInjector,
        new PriceCheckPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Static entry point that takes the same six inputs in the same order as the constructor.
   */
  public static Factory<PriceCheckPresenter> create(
      MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new PriceCheckPresenter_Factory(
        priceCheckPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider,
        aMapManagerProvider);
  }
}
