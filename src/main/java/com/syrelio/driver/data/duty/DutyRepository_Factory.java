/*
 * Supplies DutyRepository to dagger by taking one local and one remote source from the providers
 * on each get() call. Each get() builds a new DutyRepository itself, even though the class is
 * marked @Singleton.
 */
package com.syrelio.driver.data.duty;

import com.syrelio.driver.data.duty.local.DutyLocalSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRepository_Factory implements Factory<DutyRepository> {
  private final Provider<DutyLocalSource> localSourceProvider;

  private final Provider<DutyRemoteSource> remoteSourceProvider;

  public DutyRepository_Factory(
      Provider<DutyLocalSource> localSourceProvider,
      Provider<DutyRemoteSource> remoteSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public DutyRepository get() {
    // The local source comes first and the remote source second, matching the constructor's
    // parameter order.
    return new DutyRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  public static Factory<DutyRepository> create(
      Provider<DutyLocalSource> localSourceProvider,
      Provider<DutyRemoteSource> remoteSourceProvider) {
    return new DutyRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
