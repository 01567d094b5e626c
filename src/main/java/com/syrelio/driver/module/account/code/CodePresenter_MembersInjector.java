/*
 * Fills CodePresenter's injected SP field from a provider. injectMembers throws on a null
 * presenter, while injectMSP assigns without checking.
 */
package com.syrelio.driver.module.account.code;

import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodePresenter_MembersInjector implements MembersInjector<CodePresenter> {
  private final Provider<SP> mSPProvider;

  public CodePresenter_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<CodePresenter> create(Provider<SP> mSPProvider) {
    return new CodePresenter_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(CodePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call, so whether presenters share one SP depends on the
    // provider's scope.
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(CodePresenter instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
