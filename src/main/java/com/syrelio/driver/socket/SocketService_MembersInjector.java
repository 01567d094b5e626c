/*
 * Fills SocketService's three @Inject fields from Dagger providers, calling each provider's get
 * once per injectMembers. onCreate reaches this through the app component's inject call, so the
 * fields are set before the service uses them.
 */
package com.syrelio.driver.socket;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes SocketService's repository and location fields from their providers.
 */
public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  /**
   * One provider per injected field, held for the injector's lifetime and asked again on each
   * injection.
   */
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<AMapManager> mAMapManagerProvider;

  private final Provider<OrderRepository> mOrderRepositoryProvider;

  public SocketService_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AMapManager> mAMapManagerProvider,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mAMapManagerProvider = mAMapManagerProvider;
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
  }

  /**
   * Factory with the same parameters as the constructor.
   */
  public static MembersInjector<SocketService> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<AMapManager> mAMapManagerProvider,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    return new SocketService_MembersInjector(
        mUserRepositoryProvider, mAMapManagerProvider, mOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // A null service fails fast with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private fields directly, which works because this class sits in the same
    // package as SocketService.
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mAMapManager = mAMapManagerProvider.get();
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }
}
