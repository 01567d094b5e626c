/*
 * Dagger factory for PriceInputPresenter. get() builds a new presenter from the view, order
 * repository and user repository providers, then runs the members injector on it before returning
 * it. create() wraps the four collaborators in a factory.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * 费用录入
 */

public final class PriceInputPresenter_Factory implements Factory<PriceInputPresenter> {
  /**
   * Applied to each presenter after construction, so injection outside the constructor also takes
   * place.
   */
  private final MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector;

  private final Provider<PriceInputContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public PriceInputPresenter_Factory(
      MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector,
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.priceInputPresenterMembersInjector = priceInputPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PriceInputPresenter get() {
    // Each call yields a separate presenter instance. The argument order follows the
    // PriceInputPresenter constructor: view, order repository, user repository.
    return MembersInjectors.injectMembers(
        priceInputPresenterMembersInjector,
        new PriceInputPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<PriceInputPresenter> create(
      MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector,
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PriceInputPresenter_Factory(
        priceInputPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider);
  }
}
