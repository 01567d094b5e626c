/*
 * Supplies an OrderApi by passing the SP from spProvider into AppModule.provideOrderApi and
 * rejecting a null result.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.OrderApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderApiFactory
        implements Factory<OrderApi>
{
    private final AppModule            module;
    private final Provider<SP>         spProvider;
    
    public AppModule_ProvideOrderApiFactory(AppModule module,
                                            Provider<SP> spProvider)
    {
        this.module = module;
        this.spProvider = spProvider;
    }
    
    /**
     * Calls spProvider and the module on every get() with no caching of its own;
     * DaggerAppComponent wraps it in DoubleCheck so one OrderApi exists per component. A null
     * result throws NullPointerException.
     */
    public OrderApi get()
    {
        return
                Preconditions.checkNotNull(module.provideOrderApi(spProvider.get()),
                                           "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<OrderApi> create(AppModule module,
                                           Provider<SP> spProvider)
    {
        return new AppModule_ProvideOrderApiFactory(module, spProvider);
    }
}
