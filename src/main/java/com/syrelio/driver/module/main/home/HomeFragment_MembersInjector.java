/*
 * injectMembers rejects a null fragment before it writes mPresenter, while injectMPresenter writes
 * the field directly; both ask the provider again on each call.
 */
package com.syrelio.driver.module.main.home;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets HomeFragment's presenter field from the provider.
 */
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter has no access modifier in HomeFragment, so only code in this package can set it.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(HomeFragment instance, Provider<HomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
