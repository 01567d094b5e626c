/*
 * Sets the mPresenter field of FeeDetailsActivity from the presenter provider, and that is the
 * only field it touches. A null activity throws a NullPointerException before the provider is
 * called.
 */
package com.syrelio.driver.module.fee.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeDetailsActivity_MembersInjector implements MembersInjector<FeeDetailsActivity> {
  private final Provider<FeeDetailsPresenter> mPresenterProvider;

  public FeeDetailsActivity_MembersInjector(Provider<FeeDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeeDetailsActivity> create(Provider<FeeDetailsPresenter> mPresenterProvider) {
    return new FeeDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeeDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With FeeDetailsPresenter_Factory behind this provider, each injection creates a presenter,
    // which registers itself with the view as it is constructed.
    instance.mPresenter = mPresenterProvider.get();
  }
}
