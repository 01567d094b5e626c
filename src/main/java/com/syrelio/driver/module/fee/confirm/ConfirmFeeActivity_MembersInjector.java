/*
 * Sets the presenter field of a ConfirmFeeActivity from a Dagger provider. Each injectMembers call
 * asks that provider again, so whether two activities share one presenter depends only on the
 * provider.
 */
package com.syrelio.driver.module.fee.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmFeeActivity_MembersInjector implements MembersInjector<ConfirmFeeActivity> {
  private final Provider<ConfirmFeePresenter> mPresenterProvider;

  public ConfirmFeeActivity_MembersInjector(Provider<ConfirmFeePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConfirmFeeActivity> create(Provider<ConfirmFeePresenter> mPresenterProvider) {
    return new ConfirmFeeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmFeeActivity instance) {
    // A null activity fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
