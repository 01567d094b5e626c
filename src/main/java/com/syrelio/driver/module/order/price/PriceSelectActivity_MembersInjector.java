/*
 * Fills PriceSelectActivity's injected mPresenter field by calling the presenter provider once per
 * injection.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceSelectActivity_MembersInjector implements MembersInjector<PriceSelectActivity> {
  private final Provider<PriceSelectPresenter> mPresenterProvider;

  public PriceSelectActivity_MembersInjector(Provider<PriceSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceSelectActivity> create(
      Provider<PriceSelectPresenter> mPresenterProvider) {
    return new PriceSelectActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceSelectActivity instance) {
    // A null activity is rejected with NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static form that sets the same field without the null check.
   */
  public static void injectMPresenter(
      PriceSelectActivity instance, Provider<PriceSelectPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
