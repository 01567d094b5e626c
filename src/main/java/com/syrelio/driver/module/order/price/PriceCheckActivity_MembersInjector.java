/*
 * Fills a PriceCheckActivity's mPresenter field from a presenter provider, either through the
 * MembersInjector instance or through the static helper.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 费用核对
 */
public final class PriceCheckActivity_MembersInjector implements MembersInjector<PriceCheckActivity> {
  private final Provider<PriceCheckPresenter> mPresenterProvider;

  public PriceCheckActivity_MembersInjector(Provider<PriceCheckPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceCheckActivity> create(
      Provider<PriceCheckPresenter> mPresenterProvider) {
    return new PriceCheckActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceCheckActivity instance) {
    // A null target is rejected up front; each call takes a fresh get from the provider, so which
    // instance is assigned depends on that provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PriceCheckActivity instance, Provider<PriceCheckPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
