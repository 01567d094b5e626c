/*
 * Builds a new NavigationPresenter on each get, asking the view provider for the view each time.
 * Nothing is cached, so each injection gets its own presenter.
 */
package com.zenmevex.map.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final Provider<NavigationContract.View> mViewProvider;

  public NavigationPresenter_Factory(Provider<NavigationContract.View> mViewProvider) {
    this.mViewProvider = mViewProvider;
  }

  @Override
  public NavigationPresenter get() {
    return new NavigationPresenter(mViewProvider.get());
  }

  public static Factory<NavigationPresenter> create(Provider<NavigationContract.View> mViewProvider) {
    return new NavigationPresenter_Factory(mViewProvider);
  }
}
