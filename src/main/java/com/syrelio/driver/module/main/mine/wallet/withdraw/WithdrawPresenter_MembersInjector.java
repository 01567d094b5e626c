/*
 * Sets WithdrawPresenter's mSP field from a provider. WithdrawPresenter_Factory calls
 * injectMembers right after constructing each presenter. injectMSP does the same assignment
 * without the null check.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw;

import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawPresenter_MembersInjector
    implements MembersInjector<WithdrawPresenter> {
  private final Provider<SP> mSPProvider;

  public WithdrawPresenter_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<WithdrawPresenter> create(Provider<SP> mSPProvider) {
    return new WithdrawPresenter_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(WithdrawPresenter instance) {
    // A null presenter fails here with a clear message before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(WithdrawPresenter instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
