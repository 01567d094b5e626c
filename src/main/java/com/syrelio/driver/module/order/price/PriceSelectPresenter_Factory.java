/*
 * Creates PriceSelectPresenter instances for dependency injection. Each get call pulls the view,
 * order repository, user repository, map manager and config repository from their providers and
 * passes them to the constructor in that order. It then runs the members injector on the new
 * object before returning it. The static create method only wraps its six arguments in a new
 * factory.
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
 * A {@link Factory} for {@link PriceSelectPresenter} instances.
 */
public final class PriceSelectPresenter_Factory implements Factory<PriceSelectPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<PriceSelectPresenter> priceSelectPresenterMembersInjector;

  private final Provider<PriceSelectContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PriceSelectPresenter_Factory(
      MembersInjector<PriceSelectPresenter> priceSelectPresenterMembersInjector,
      Provider<PriceSelectContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.priceSelectPresenterMembersInjector = priceSelectPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Builds a new presenter on every call; whether the dependencies are shared depends on how each
   * provider is scoped.
   */
  @Override
  public PriceSelectPresenter get() {
    // injectMembers applies the injector and returns the same instance it was given.
    return MembersInjectors.injectMembers(
        priceSelectPresenterMembersInjector,
        new PriceSelectPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  public static Factory<PriceSelectPresenter> create(
      MembersInjector<PriceSelectPresenter> priceSelectPresenterMembersInjector,
      Provider<PriceSelectContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PriceSelectPresenter_Factory(
        priceSelectPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        configRepositoryProvider);
  }
}
