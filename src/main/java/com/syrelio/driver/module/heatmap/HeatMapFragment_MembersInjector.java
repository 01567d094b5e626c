/*
 * Sets the mPresenter field of HeatMapFragment from the presenter provider, and that is the only
 * field it sets. A null fragment throws a NullPointerException before the provider is asked.
 */
package com.syrelio.driver.module.heatmap;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeatMapFragment_MembersInjector implements MembersInjector<HeatMapFragment> {
  private final Provider<HeatMapPresenter> mPresenterProvider;

  public HeatMapFragment_MembersInjector(Provider<HeatMapPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HeatMapFragment> create(Provider<HeatMapPresenter> mPresenterProvider) {
    return new HeatMapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeatMapFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so injecting the fragment a second time replaces the
    // field with whatever the provider returns at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
