/*
 * Puts a presenter from the given provider into PrivacyActivity.mPresenter; with
 * DaggerPrivacyComponent's wiring, each call gets a newly built PrivacyPresenter.
 */
package com.syrelio.driver.module.privacy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<PrivacyPresenter> mPresenterProvider;

  public PrivacyActivity_MembersInjector(Provider<PrivacyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivacyActivity> create(Provider<PrivacyPresenter> mPresenterProvider) {
    return new PrivacyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacyActivity instance) {
    // The null check comes before the provider, so a null activity never causes a presenter to be
    // built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
