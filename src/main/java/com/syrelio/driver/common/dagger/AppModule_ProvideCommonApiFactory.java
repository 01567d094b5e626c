/*
 * Supplies a CommonApi by feeding the SP from spProvider to AppModule.provideCommonApi and
 * refusing a null result.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.api.CommonApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommonApiFactory
        implements Factory<CommonApi>
{
    private final AppModule            module;
    private final Provider<SP>         spProvider;
    
    public AppModule_ProvideCommonApiFactory(AppModule module,
                                             Provider<SP> spProvider)
    {
        this.module = module;
        this.spProvider = spProvider;
    }
    
    /**
     * Each call fetches SP again and calls the module again; single-instance behaviour comes only
     * from the DoubleCheck wrapper in DaggerAppComponent. If the module returns null, checkNotNull
     * throws NullPointerException.
     */
    public CommonApi get()
    {
        return
                Preconditions.checkNotNull(module.provideCommonApi(spProvider.get()),
                                           "Cannot return null from a non-@Nullable @Provides method");
    }
    
    public static Factory<CommonApi> create(
            AppModule module, Provider<SP> spProvider)
    {
        return new AppModule_ProvideCommonApiFactory(module, spProvider);
    }
}
