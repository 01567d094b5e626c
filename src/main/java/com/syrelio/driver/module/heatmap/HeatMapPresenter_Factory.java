/*
 * Builds a new HeatMapPresenter on every get(). It takes the view and the two repositories from
 * their providers, passes them to the constructor, then runs the members injector on the instance
 * before returning it. The providers are stored once and read again on each call, so whether
 * instances are shared depends on those providers, not on this factory.
 */
package com.syrelio.driver.module.heatmap;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HeatMapPresenter_Factory implements Factory<HeatMapPresenter> {
  /**
   * Runs on the finished presenter to set any injected fields or methods that the constructor does
   * not cover.
   */
  private final MembersInjector<HeatMapPresenter> heatMapPresenterMembersInjector;

  private final Provider<HeatMapContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public HeatMapPresenter_Factory(
      MembersInjector<HeatMapPresenter> heatMapPresenterMembersInjector,
      Provider<HeatMapContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.heatMapPresenterMembersInjector = heatMapPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HeatMapPresenter get() {
    // Constructor arguments come first; injectMembers then works on the built object and returns
    // that same object.
    return MembersInjectors.injectMembers(
        heatMapPresenterMembersInjector,
        new HeatMapPresenter(
            viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<HeatMapPresenter> create(
      MembersInjector<HeatMapPresenter> heatMapPresenterMembersInjector,
      Provider<HeatMapContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // Does the same as calling the constructor with these arguments in this order.
    return new HeatMapPresenter_Factory(
        heatMapPresenterMembersInjector, viewProvider, userRepositoryProvider, configRepositoryProvider);
  }
}
