/*
 * Dagger-style factory for ConfigRepository. Each get() call takes one ConfigLocalSource and one
 * ConfigRemoteSource from their providers and builds a new repository, with no caching inside the
 * factory.
 */
package com.syrelio.driver.data.config;

import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {

    private final Provider<ConfigLocalSource> localSourceProvider;
    private final Provider<ConfigRemoteSource> remoteSourceProvider;

    public ConfigRepository_Factory(Provider<ConfigLocalSource> localSourceProvider, Provider<ConfigRemoteSource> remoteSourceProvider) {
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    @Override
    public ConfigRepository get() {
        // The argument order must match the constructor: local source first, remote source second.
        return new ConfigRepository(localSourceProvider.get(), remoteSourceProvider.get());
    }

    public static Factory<ConfigRepository> create(Provider<ConfigLocalSource> localSourceProvider, Provider<ConfigRemoteSource> remoteSourceProvider) {
        return new ConfigRepository_Factory(localSourceProvider, remoteSourceProvider);
    }

}
