/*
 * Supplies UserRemoteSource instances by reading the two API providers and the Context provider
 * and handing the values to the constructor.
 */
package com.syrelio.driver.data.user.remote;

import android.content.Context;

import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; the three providers are read on each get(), in constructor order.
 */
public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<DriverV2Api> driverV2ApiProvider;

  private final Provider<Context> contextProvider;

  public UserRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider,
      Provider<Context> contextProvider) {
    this.driverApiProvider = driverApiProvider;
    this.driverV2ApiProvider = driverV2ApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRemoteSource get() {
    // No instance is kept in this class, so each get() returns a new UserRemoteSource.
    return new UserRemoteSource(
        driverApiProvider.get(), driverV2ApiProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers; a null provider is not caught here and fails with a
   * NullPointerException on the first get().
   */
  public static Factory<UserRemoteSource> create(
      Provider<DriverApi> driverApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider,
      Provider<Context> contextProvider) {
    return new UserRemoteSource_Factory(driverApiProvider, driverV2ApiProvider, contextProvider);
  }
}
