/*
 * Sets the fragment's presenter field from a provider, either through the injector instance that
 * create builds or through the static injectMPresenter helper. Each call asks the provider for a
 * value, so whether the fragment gets a shared or a new presenter depends on how that provider was
 * bound.
 */
package com.syrelio.driver.module.order.detail.carpool;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolOrderDetailFragment_MembersInjector
    implements MembersInjector<CarpoolOrderDetailFragment> {
  private final Provider<CarpoolOrderDetailPresenter> mPresenterProvider;

  public CarpoolOrderDetailFragment_MembersInjector(
      Provider<CarpoolOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarpoolOrderDetailFragment> create(
      Provider<CarpoolOrderDetailPresenter> mPresenterProvider) {
    return new CarpoolOrderDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarpoolOrderDetailFragment instance) {
    // A null target fails here with a NullPointerException before the provider is ever asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CarpoolOrderDetailFragment instance,
      Provider<CarpoolOrderDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
