/*
 * Fills the three @Inject fields of LaunchActivity from the providers it was built with.
 * injectMembers sets all three in one call, while each static inject method sets one field from a
 * provider passed in. Every call invokes get on the provider, so whether the activity receives a
 * shared object or a new one depends on that provider.
 */
package com.syrelio.driver.module.launch;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<SP> mSPProvider;

  private final Provider<ConfigRepository> mConfigRepositoryProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public LaunchActivity_MembersInjector(
      Provider<SP> mSPProvider,
      Provider<ConfigRepository> mConfigRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    this.mSPProvider = mSPProvider;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<SP> mSPProvider,
      Provider<ConfigRepository> mConfigRepositoryProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new LaunchActivity_MembersInjector(
        mSPProvider, mConfigRepositoryProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
    instance.mConfigRepository = mConfigRepositoryProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMSP(LaunchActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMConfigRepository(
      LaunchActivity instance, Provider<ConfigRepository> mConfigRepositoryProvider) {
    instance.mConfigRepository = mConfigRepositoryProvider.get();
  }

  public static void injectMUserRepository(
      LaunchActivity instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
