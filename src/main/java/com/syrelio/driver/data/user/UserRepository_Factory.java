/*
 * Builds a UserRepository on request by reading its local-source, remote-source and SP providers
 * and passing the three values to the constructor in that order. create() and the constructor only
 * store the providers, so nothing is built until get() runs.
 */
package com.syrelio.driver.data.user;

import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UserRepository; it does not enforce the singleton, the component's
 * DoubleCheck does.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserLocalSource> localSourceProvider;

  private final Provider<UserRemoteSource> remoteSourceProvider;

  private final Provider<SP> spProvider;

  public UserRepository_Factory(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.spProvider = spProvider;
  }

  @Override
  public UserRepository get() {
    // Every provider is asked again on each call, so whether two repositories share their sources
    // depends on how those providers were built.
    return new UserRepository(
        localSourceProvider.get(), remoteSourceProvider.get(), spProvider.get());
  }

  /**
   * Only wraps the providers; a null provider surfaces as a NullPointerException inside get(), not
   * here.
   */
  public static Factory<UserRepository> create(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider) {
    return new UserRepository_Factory(localSourceProvider, remoteSourceProvider, spProvider);
  }
}
