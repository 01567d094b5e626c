/*
 * Builds a new SelectCityPresenter on every get(). It takes the view, the config repository and
 * the map manager from their providers in constructor order, then passes the result through the
 * members injector. Nothing is cached here, so two calls give two presenters that share only what
 * the providers themselves share.
 */
package com.syrelio.driver.module.city;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCityPresenter_Factory implements Factory<SelectCityPresenter> {
  private final MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;

  private final Provider<SelectCityContract.View> mViewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public SelectCityPresenter_Factory(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.View> mViewProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.selectCityPresenterMembersInjector = selectCityPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public SelectCityPresenter get() {
    // The presenter is fully constructed before the members injector runs.
    // DaggerSelectCityComponent passes a no-op injector, so the constructor arguments are
    // everything the presenter receives.
    return MembersInjectors.injectMembers(
        selectCityPresenterMembersInjector,
        new SelectCityPresenter(
            mViewProvider.get(), configRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  public static Factory<SelectCityPresenter> create(
      MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector,
      Provider<SelectCityContract.View> mViewProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new SelectCityPresenter_Factory(
        selectCityPresenterMembersInjector, mViewProvider, configRepositoryProvider, aMapManagerProvider);
  }
}
