/*
 * Dagger members injector for MainActivity. It holds a Provider of UserRepository, and
 * injectMembers writes whatever that provider returns into the activity's package-visible
 * mUserRepository field. MainActivity reaches it through the app component's inject call in
 * onCreate.
 */
package com.syrelio.driver.module.main;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public MainActivity_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new MainActivity_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null instance is rejected with an NPE before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * This static form skips the null check, so a null instance fails on the field write instead.
   */
  public static void injectMUserRepository(
      MainActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
