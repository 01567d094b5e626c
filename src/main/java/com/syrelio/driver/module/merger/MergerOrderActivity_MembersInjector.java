/*
 * Sets MergerOrderActivity's mPresenter from the given provider, calling get once per
 * injectMembers. With MergerOrderPresenter_Factory as that provider, each injection gives the
 * activity a newly built presenter.
 */
package com.syrelio.driver.module.merger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergerOrderActivity_MembersInjector implements MembersInjector<MergerOrderActivity> {
  private final Provider<MergerOrderPresenter> mPresenterProvider;

  public MergerOrderActivity_MembersInjector(Provider<MergerOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MergerOrderActivity> create(
      Provider<MergerOrderPresenter> mPresenterProvider) {
    return new MergerOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MergerOrderActivity instance) {
    // A null instance is rejected before the provider is touched, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
