/*
 * Dagger members injector for DutyFragment. It writes whatever its DutyPresenter provider returns
 * into the fragment's package-visible mPresenter field. DutyFragment triggers it through the
 * component built in onAttach.
 */
package com.syrelio.driver.module.main.duty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DutyFragment_MembersInjector implements MembersInjector<DutyFragment> {
  private final Provider<DutyPresenter> mPresenterProvider;

  public DutyFragment_MembersInjector(Provider<DutyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DutyFragment> create(
      Provider<DutyPresenter> mPresenterProvider) {
    return new DutyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DutyFragment instance) {
    // A null fragment is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check.
   */
  public static void injectMPresenter(
      DutyFragment instance, Provider<DutyPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
