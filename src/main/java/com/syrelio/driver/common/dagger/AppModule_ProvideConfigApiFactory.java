/*
 * Supplies a ConfigApi by handing the SP from spProvider to AppModule.provideConfigApi and
 * refusing a null result.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.ConfigApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigApiFactory
        implements Factory<ConfigApi>
{
    private final AppModule            module;
    private final Provider<SP>         spProvider;
    
    public AppModule_ProvideConfigApiFactory(AppModule module,
                                             Provider<SP> spProvider)
    {
        this.module = module;
        this.spProvider = spProvider;
    }
    
    /**
     * Nothing is cached here: every get() asks spProvider and the module afresh, and
     * DaggerAppComponent adds DoubleCheck so this runs once per component. A null module result
     * fails with NullPointerException.
     */
    public ConfigApi get()
    {
        return
                Preconditions.checkNotNull(module.provideConfigApi(spProvider.get()),
                                           "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<ConfigApi> create(AppModule module,
                                            Provider<SP> spProvider)
    {
        return new AppModule_ProvideConfigApiFactory(module, spProvider);
    }
}
