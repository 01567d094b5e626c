/*
 * Fills a PriceDetailActivity's mPresenter field from a presenter provider, through the
 * MembersInjector instance or the static helper; the field must stay non-private for this class to
 * assign it.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 计价详情
 */
public final class PriceDetailActivity_MembersInjector implements MembersInjector<PriceDetailActivity> {
  private final Provider<PriceDetailPresenter> mPresenterProvider;

  public PriceDetailActivity_MembersInjector(Provider<PriceDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceDetailActivity> create(
      Provider<PriceDetailPresenter> mPresenterProvider) {
    return new PriceDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper skips the null check, so a null instance fails on the field
   * assignment.
   */
  public static void injectMPresenter(
      PriceDetailActivity instance, Provider<PriceDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
