/*
 * Sets the fragment's mPresenter field from the presenter provider; a null fragment throws
 * NullPointerException.
 */
package com.zenmevex.map.navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationFragment_MembersInjector implements MembersInjector<NavigationFragment> {
  private final Provider<NavigationPresenter> mPresenterProvider;

  public NavigationFragment_MembersInjector(Provider<NavigationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NavigationFragment> create(Provider<NavigationPresenter> mPresenterProvider) {
    return new NavigationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NavigationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider's get; when the provider is NavigationPresenter_Factory,
    // that builds a new presenter each time.
    instance.mPresenter = mPresenterProvider.get();
  }
}
