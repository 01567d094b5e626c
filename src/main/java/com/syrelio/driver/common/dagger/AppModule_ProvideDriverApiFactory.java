/*
 * Supplies a DriverApi by passing the SP from spProvider into AppModule.provideDriverApi and
 * rejecting a null result.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.DriverApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDriverApiFactory
        implements Factory<DriverApi>
{
    private final AppModule            module;
    private final Provider<SP>         spProvider;
    
    public AppModule_ProvideDriverApiFactory(AppModule module,
                                             Provider<SP> spProvider)
    {
        this.module = module;
        this.spProvider = spProvider;
    }
    
    /**
     * Repeats the module call on every get(); DaggerAppComponent wraps this factory in
     * DoubleCheck, so user and duty remote sources share one DriverApi. A null from the module
     * throws NullPointerException.
     */
    public DriverApi get()
    {
        return
                Preconditions.checkNotNull(module.provideDriverApi(spProvider.get()),
                                           "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<DriverApi> create(AppModule module,
                                            Provider<SP> spProvider)
    {
        return new AppModule_ProvideDriverApiFactory(module, spProvider);
    }
}
