/*
 * Dagger factory for HomePresenter. get() pulls the view and the order, carpool and user
 * repositories from their providers, calls the constructor, runs the members injector over the new
 * instance and returns it. create() is the static entry the home component uses to build the
 * factory from the same five arguments.
 */
package com.syrelio.driver.module.main.home;

import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new HomePresenter from the view and the repositories on every get().
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Applied to each new presenter after construction. DaggerHomeComponent passes a no-op injector
   * here.
   */
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<HomeContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Every call asks each provider again and builds a fresh presenter, so this factory caches
   * nothing. Whether the repositories are shared depends only on the providers passed in.
   */
  @Override
  public HomePresenter get() {
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            carpoolRepositoryProvider.get(),
            userRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor, in the same order. DaggerHomeComponent calls it
   * from initialize().
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<HomeContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        carpoolRepositoryProvider,
        userRepositoryProvider);
  }
}
