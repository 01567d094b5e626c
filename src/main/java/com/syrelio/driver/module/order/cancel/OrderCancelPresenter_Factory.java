/*
 * Builds a new OrderCancelPresenter on each get call. It takes the view, user repository, order
 * repository and map manager from their providers, passes them to the constructor, and then runs
 * the members injector over the new instance. create is the static entry point that wraps the same
 * five arguments.
 */
package com.syrelio.driver.module.order.cancel;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderCancelPresenter_Factory implements Factory<OrderCancelPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector;

  private final Provider<OrderCancelContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public OrderCancelPresenter_Factory(
      MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.orderCancelPresenterMembersInjector = orderCancelPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public OrderCancelPresenter get() {
    // Constructor injection comes first and member injection second, so members set this way are
    // not yet available while the constructor runs. The providers are called again on every get,
    // so whether dependencies are shared depends on their scoping.
    return MembersInjectors.injectMembers(
        orderCancelPresenterMembersInjector,
        new OrderCancelPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  public static Factory<OrderCancelPresenter> create(
      MembersInjector<OrderCancelPresenter> orderCancelPresenterMembersInjector,
      Provider<OrderCancelContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new OrderCancelPresenter_Factory(
        orderCancelPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        aMapManagerProvider);
  }
}
