/*
 * Dagger-style factory that builds CarpoolRepository from three providers. Each get() call pulls
 * one instance from each provider and constructs a new repository. Any sharing of a single
 * instance has to happen outside this class, because the factory itself caches nothing.
 */
package com.syrelio.driver.data.carpool;

import com.syrelio.driver.api.CarpoolApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverV2Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarpoolRepository_Factory implements Factory<CarpoolRepository> {
    private final Provider<CarpoolApi> carpoolApiProvider;
    private final Provider<DriverV2Api> driverV2ApiProvider;
    private final Provider<ConfigApi> configApiProvider;

    public CarpoolRepository_Factory(Provider<CarpoolApi> carpoolApiProvider,Provider<DriverV2Api> driverV2ApiProvider,Provider<ConfigApi> configApiProvider) {
        this.carpoolApiProvider = carpoolApiProvider;
        this.driverV2ApiProvider = driverV2ApiProvider;
        this.configApiProvider = configApiProvider;
    }

    @Override
    public CarpoolRepository get() {
        // The argument order must match the @Inject constructor: CarpoolApi, DriverV2Api,
        // ConfigApi.
        return new CarpoolRepository(carpoolApiProvider.get(),driverV2ApiProvider.get(),configApiProvider.get());
    }

    /**
     * Static entry point that wraps the providers without calling them. The providers are first
     * used when get() runs.
     */
    public static Factory<CarpoolRepository> create(Provider<CarpoolApi> carpoolApiProvider,Provider<DriverV2Api> driverV2ApiProvider,Provider<ConfigApi> configApiProvider) {
        return new CarpoolRepository_Factory(carpoolApiProvider,driverV2ApiProvider,configApiProvider);
    }
}
