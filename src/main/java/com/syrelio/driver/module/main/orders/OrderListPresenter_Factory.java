/*
 * Holds one provider per constructor argument plus a members injector. get asks each provider in
 * the constructor's order, which is view, order repository, carpool repository, then user
 * repository. It constructs the presenter and passes it through the injector before returning it.
 * DaggerOrderListComponent creates this through create with a no-op injector, so nothing is
 * injected after construction there.
 */
package com.syrelio.driver.module.main.orders;

import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new OrderListPresenter from the view and the repositories on every get().
 */
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  /**
   * Applied after the constructor; the no-op injector passed by the component leaves the presenter
   * as built.
   */
  private final MembersInjector<OrderListPresenter> orderListPresenterMembersInjector;

  private final Provider<OrderListContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderListPresenter_Factory(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<OrderListContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.orderListPresenterMembersInjector = orderListPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderListPresenter get() {
    // injectMembers returns the same instance it was given, so the constructed presenter is what
    // get returns.
    return MembersInjectors.injectMembers(
        orderListPresenterMembersInjector,
        new OrderListPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            carpoolRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Only forwards its arguments to the constructor; the providers are stored, not called, until
   * get.
   */
  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> orderListPresenterMembersInjector,
      Provider<OrderListContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderListPresenter_Factory(
        orderListPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        carpoolRepositoryProvider,
        userRepositoryProvider);
  }
}
