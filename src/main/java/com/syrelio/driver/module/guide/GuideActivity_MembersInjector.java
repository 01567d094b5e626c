/*
 * Sets GuideActivity's SP and UserRepository fields from their providers. injectMembers sets both
 * at once, and each static helper sets just one. Only injectMembers checks for a null activity and
 * throws a NullPointerException. The static helpers go straight to the field.
 */
package com.syrelio.driver.module.guide;

import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SP> mSPProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public GuideActivity_MembersInjector(
      Provider<SP> mSPProvider, Provider<UserRepository> mUserRepositoryProvider) {
    this.mSPProvider = mSPProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<SP> mSPProvider, Provider<UserRepository> mUserRepositoryProvider) {
    return new GuideActivity_MembersInjector(mSPProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in declaration order, SP first, and each provider is called once per
    // injection.
    instance.mSP = mSPProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Sets only mSP and leaves mUserRepository as it was. It takes the provider and calls get()
   * once.
   */
  public static void injectMSP(GuideActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  /**
   * Sets only mUserRepository and leaves mSP untouched.
   */
  public static void injectMUserRepository(
      GuideActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
