/*
 * Fills the mPresenter field of SelectCityActivity from the presenter provider. It is the only
 * field this injector sets. A null activity is rejected with a NullPointerException before the
 * provider is asked.
 */
package com.syrelio.driver.module.city;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityActivity_MembersInjector implements MembersInjector<SelectCityActivity> {
  private final Provider<SelectCityPresenter> mPresenterProvider;

  public SelectCityActivity_MembersInjector(Provider<SelectCityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCityActivity> create(Provider<SelectCityPresenter> mPresenterProvider) {
    return new SelectCityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCityActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // When SelectCityPresenter_Factory is the provider, injecting the same activity twice builds a
    // second presenter and replaces the first.
    instance.mPresenter = mPresenterProvider.get();
  }
}
