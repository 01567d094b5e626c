/*
 * Sets a HelpCenterFragment's presenter field from a provider. injectMembers rejects a null
 * fragment with a NullPointerException and then assigns the provider's result. injectMPresenter
 * makes the same assignment without the null check.
 */
package com.syrelio.driver.module.main.mine.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterFragment_MembersInjector implements MembersInjector<HelpCenterFragment> {

  private final Provider<HelpCenterPresenter> mPresenterProvider;

  public HelpCenterFragment_MembersInjector(Provider<HelpCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpCenterFragment> create(
      Provider<HelpCenterPresenter> mPresenterProvider) {
    return new HelpCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the fragment receives whatever instance the provider
    // returns at that moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      HelpCenterFragment instance, Provider<HelpCenterPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
