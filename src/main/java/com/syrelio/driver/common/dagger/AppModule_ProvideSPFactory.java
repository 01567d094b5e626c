/*
 * Supplies the SP instance by passing the Context from contextProvider into AppModule.provideSP
 * and rejecting a null result.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSPFactory
        implements Factory<SP>
{
    private final AppModule               module;
    private final Provider<Context>       contextProvider;
        
    public AppModule_ProvideSPFactory(AppModule module,
                                      Provider<Context> contextProvider)
    {
        this.module = module;
        this.contextProvider = contextProvider;
    }
    
    /**
     * Asks contextProvider and the module on each call; DaggerAppComponent wraps this in
     * DoubleCheck, so one SP exists per component and every API client shares it. A null SP throws
     * NullPointerException.
     */
    public SP get()
    {
        return Preconditions.checkNotNull(module.provideSP(contextProvider.get()),
                                          "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<SP> create(AppModule module,
                                     Provider<Context> contextProvider)
    {
        return new AppModule_ProvideSPFactory(module, contextProvider);
    }
}
