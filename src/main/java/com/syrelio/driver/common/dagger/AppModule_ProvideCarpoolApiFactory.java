/*
 * Supplies a CarpoolApi by passing the current SP from spProvider into
 * AppModule.provideCarpoolApi, and rejects a null result.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.CarpoolApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCarpoolApiFactory
        implements Factory<CarpoolApi>
{
    private final AppModule            module;
    private final Provider<SP>         spProvider;
    
    public AppModule_ProvideCarpoolApiFactory(AppModule module,
                                              Provider<SP> spProvider)
    {
        this.module = module;
        this.spProvider = spProvider;
    }
    
    /**
     * Reads spProvider on every call and caches nothing itself; DaggerAppComponent wraps this
     * factory in DoubleCheck, so the module method runs once per component. A null from the module
     * throws NullPointerException with the message below.
     */
    public CarpoolApi get()
    {
        return
                Preconditions.checkNotNull(module.provideCarpoolApi(spProvider.get()),
                                           "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<CarpoolApi> create(
            AppModule module, Provider<SP> spProvider)
    {
        return new AppModule_ProvideCarpoolApiFactory(module, spProvider);
    }
}
