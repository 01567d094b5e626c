/*
 * Sets LoginPresenter's field-injected mSP from an SP provider, after the presenter has been
 * constructed.
 */
package com.syrelio.driver.module.login;

import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unchecked"})
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<SP> mSPProvider;

  public LoginPresenter_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<SP> mSPProvider) {
    return new LoginPresenter_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance fails fast with a NullPointerException instead of failing at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  // Static variant that injects only mSP, without the null check that injectMembers performs.
  public static void injectMSP(LoginPresenter instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
