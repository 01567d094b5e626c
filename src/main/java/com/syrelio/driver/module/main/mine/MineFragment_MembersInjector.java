/*
 * Fills the two injected fields of a MineFragment, calling get() on each provider every time
 * injection runs, so whether instances are shared depends on the providers passed in.
 * injectMembers checks for null first, while the static helpers set one field each without that
 * check.
 */
package com.syrelio.driver.module.main.mine;

import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MineFragment's presenter and SP from their providers.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<SP> mSPProvider;

  public MineFragment_MembersInjector(
      Provider<MinePresenter> mPresenterProvider, Provider<SP> mSPProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<MinePresenter> mPresenterProvider, Provider<SP> mSPProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider, mSPProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // A null target fails at once with an explicit message, before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mSP = mSPProvider.get();
  }

  public static void injectMPresenter(
      MineFragment instance, Provider<MinePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSP(MineFragment instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
