/*
 * Fills an Application's injected field. injectMembers asks the provider for a UserRepository and
 * writes it into mUserRepository, which is package-private so that this class, in the same
 * package, can set it.
 */
package com.syrelio.driver.common;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public Application_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<Application> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new Application_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // A null target throws a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * This is the same single-field write as a static call, without the null check, so a null
   * instance fails on the field access.
   */
  public static void injectMUserRepository(
      Application instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
