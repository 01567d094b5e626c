/*
 * Supplies a DriverV2Api by passing the SP from spProvider into AppModule.providerDriverV2Api and
 * rejecting a null result.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.DriverV2Api;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviderDriverV2ApiFactory
        implements Factory<DriverV2Api>
{
    private final AppModule            module;
    private final Provider<SP>         spProvider;
    
    public AppModule_ProviderDriverV2ApiFactory(AppModule module,
                                                Provider<SP> spProvider)
    {
        this.module = module;
        this.spProvider = spProvider;
    }
    
    /**
     * Performs no caching; DaggerAppComponent's DoubleCheck wrapper makes the user, duty, config
     * and carpool wiring share one DriverV2Api. A null from the module throws NullPointerException
     * with the message below.
     */
    public DriverV2Api get()
    {
        return
                Preconditions.checkNotNull(module.providerDriverV2Api(spProvider.get()),
                                           "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<DriverV2Api> create(
            AppModule module, Provider<SP> spProvider)
    {
        return new AppModule_ProviderDriverV2ApiFactory(module, spProvider);
    }
}
