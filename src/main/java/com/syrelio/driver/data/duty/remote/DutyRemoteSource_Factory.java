/*
 * Lets Dagger build DutyRemoteSource: create() only stores the two providers, and get() makes a
 * new source each time, so whether the APIs are shared depends on the providers' own scoping.
 */
package com.syrelio.driver.data.duty.remote;

import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; both API providers are read on each get().
 */
public final class DutyRemoteSource_Factory implements Factory<DutyRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<DriverV2Api> driverV2ApiProvider;

  public DutyRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider, Provider<DriverV2Api> driverV2ApiProvider) {
    this.driverApiProvider = driverApiProvider;
    this.driverV2ApiProvider = driverV2ApiProvider;
  }

  @Override
  public DutyRemoteSource get() {
    // DriverApi is read first, then DriverV2Api, matching the constructor's parameter order.
    return new DutyRemoteSource(driverApiProvider.get(), driverV2ApiProvider.get());
  }

  public static Factory<DutyRemoteSource> create(
      Provider<DriverApi> driverApiProvider, Provider<DriverV2Api> driverV2ApiProvider) {
    return new DutyRemoteSource_Factory(driverApiProvider, driverV2ApiProvider);
  }
}
