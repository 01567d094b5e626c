/*
 * Supplies UserLocalSource instances on demand from a single SP provider.
 */
package com.syrelio.driver.data.user.local;

import com.zenmevex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new UserLocalSource from the current SP.
 */
public final class UserLocalSource_Factory implements Factory<UserLocalSource> {
  private final Provider<SP> spProvider;

  public UserLocalSource_Factory(Provider<SP> spProvider) {
    this.spProvider = spProvider;
  }

  @Override
  public UserLocalSource get() {
    // The SP provider is read only here, so neither create() nor the constructor touches SP.
    return new UserLocalSource(spProvider.get());
  }

  public static Factory<UserLocalSource> create(Provider<SP> spProvider) {
    return new UserLocalSource_Factory(spProvider);
  }
}
