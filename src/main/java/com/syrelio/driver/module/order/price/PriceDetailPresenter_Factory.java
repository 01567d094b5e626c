/*
 * Dagger factory that builds a PriceDetailPresenter. Each get() call pulls a view, order, user and
 * config dependency from its providers and constructs the presenter. It then runs the members
 * injector over the presenter before returning it. The static create method wraps these five
 * collaborators in a factory.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 计价详情
 */

public final class PriceDetailPresenter_Factory implements Factory<PriceDetailPresenter> {
  /**
   * Runs on each newly built presenter, so that injection beyond the constructor arguments also
   * takes place.
   */
  private final MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector;

  private final Provider<PriceDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get() is invoked.
   */
  public PriceDetailPresenter_Factory(
      MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.priceDetailPresenterMembersInjector = priceDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PriceDetailPresenter get() {
    // The constructor arguments follow PriceDetailPresenter's parameter order: view, order
    // repository, user repository, config repository. injectMembers hands back the same instance
    // it was given, after injecting it.
    return MembersInjectors.injectMembers(
        priceDetailPresenterMembersInjector,
        new PriceDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor. It returns the Factory interface rather than
   * the concrete class.
   */
  public static Factory<PriceDetailPresenter> create(
      MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PriceDetailPresenter_Factory(
        priceDetailPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
