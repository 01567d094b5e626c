/*
 * Fills PriceInputActivity's mPresenter field with a presenter drawn from the provider at
 * injection time.
 */
package com.syrelio.driver.module.order.price;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * 费用录入
 */

public final class PriceInputActivity_MembersInjector implements MembersInjector<PriceInputActivity> {
  private final Provider<PriceInputPresenter> mPresenterProvider;

  public PriceInputActivity_MembersInjector(Provider<PriceInputPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PriceInputActivity> create(
      Provider<PriceInputPresenter> mPresenterProvider) {
    return new PriceInputActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PriceInputActivity instance) {
    // A null activity fails at once with an explicit message instead of failing on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets only mPresenter, for callers that hold a provider but no injector
   * instance.
   */
  public static void injectMPresenter(
      PriceInputActivity instance, Provider<PriceInputPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
