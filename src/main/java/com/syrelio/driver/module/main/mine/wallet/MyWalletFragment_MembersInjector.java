/*
 * Fills MyWalletFragment's presenter field from a provider when the component injects the
 * fragment.
 */
package com.syrelio.driver.module.main.mine.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletFragment_MembersInjector implements MembersInjector<MyWalletFragment> {

  private final Provider<MyWalletPresenter> mPresenterProvider;

  public MyWalletFragment_MembersInjector(Provider<MyWalletPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyWalletFragment> create(Provider<MyWalletPresenter> mPresenterProvider) {
      return new MyWalletFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyWalletFragment instance) {

    // A null fragment fails fast with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets just the presenter field and, unlike injectMembers, does not check the fragment for null.
   */
  public static void injectMPresenter(MyWalletFragment instance, Provider<MyWalletPresenter> mPresenterProvider) {

      instance.mPresenter = mPresenterProvider.get();
  }
}
