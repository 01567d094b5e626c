/*
 * Creates a ConfigRemoteSource for dagger from three providers, taking one API instance of each
 * kind per get() call. The static create method only wraps the three providers in a new factory
 * and requests nothing until get() is called.
 */
package com.syrelio.driver.data.config.remote;

import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRemoteSource_Factory implements Factory<ConfigRemoteSource> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<ConfigApi> configApiProvider;

  private final Provider<DriverV2Api> driverV2ApiProvider;

  public ConfigRemoteSource_Factory(
      Provider<CommonApi> commonApiProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider) {
    this.commonApiProvider = commonApiProvider;
    this.configApiProvider = configApiProvider;
    this.driverV2ApiProvider = driverV2ApiProvider;
  }

  @Override
  public ConfigRemoteSource get() {
    // The providers are read in constructor order: common API, config API, then the V2 driver API.
    return new ConfigRemoteSource(
        commonApiProvider.get(), configApiProvider.get(), driverV2ApiProvider.get());
  }

  /**
   * Returns the Factory interface type, so callers depend only on the Factory contract and not on
   * this class.
   */
  public static Factory<ConfigRemoteSource> create(
      Provider<CommonApi> commonApiProvider,
      Provider<ConfigApi> configApiProvider,
      Provider<DriverV2Api> driverV2ApiProvider) {
    return new ConfigRemoteSource_Factory(
        commonApiProvider, configApiProvider, driverV2ApiProvider);
  }
}
