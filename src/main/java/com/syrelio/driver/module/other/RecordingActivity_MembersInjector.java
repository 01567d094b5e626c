/*
 * Sets RecordingActivity's configRepository field from a provider, through either injectMembers or
 * the static injectConfigRepository helper. Each call asks the provider again, so whether
 * activities share one repository depends on the provider passed to create.
 */
package com.syrelio.driver.module.other;

import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingActivity_MembersInjector implements MembersInjector<RecordingActivity> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  public RecordingActivity_MembersInjector(Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<RecordingActivity> create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new RecordingActivity_MembersInjector(configRepositoryProvider);
  }

  @Override
  public void injectMembers(RecordingActivity instance) {
    // A null instance is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.configRepository = configRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does no null check on the instance.
   */
  public static void injectConfigRepository(
      RecordingActivity instance, Provider<ConfigRepository> configRepositoryProvider) {
    instance.configRepository = configRepositoryProvider.get();
  }
}
