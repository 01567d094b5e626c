/*
 * Sets FirstLoginActivity's repository field from a provider, either through injectMembers or
 * through the static helper.
 */
package com.syrelio.driver.module.account.firstlogin;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLoginActivity_MembersInjector implements MembersInjector<FirstLoginActivity> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public FirstLoginActivity_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<FirstLoginActivity> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new FirstLoginActivity_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(FirstLoginActivity instance) {
    // A null activity fails fast here, before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Skips the null check: with a null instance Java evaluates the provider first, so the
   * NullPointerException comes only after get() has run.
   */
  public static void injectMUserRepository(
      FirstLoginActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
