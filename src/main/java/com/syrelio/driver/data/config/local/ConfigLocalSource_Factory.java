/*
 * Builds a ConfigLocalSource for dagger, taking an SP from the provider on each get() call; create
 * only wraps a provider in a new factory.
 */
package com.syrelio.driver.data.config.local;

import com.zenmevex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigLocalSource_Factory implements Factory<ConfigLocalSource> {
  private final Provider<SP> spProvider;

  public ConfigLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public ConfigLocalSource get() {
    return new ConfigLocalSource(spProvider.get());
  }

  public static Factory<ConfigLocalSource> create(Provider<SP> spProvider) {
    return new ConfigLocalSource_Factory(spProvider);
  }
}
