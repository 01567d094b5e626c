/*
 * Builds a ConfirmFeePresenter on each get call. It takes the view, map manager, carpool, order
 * and config dependencies from their providers and passes them to the constructor in that fixed
 * order. It then runs the members injector on the new object. Nothing is cached, so every get
 * returns a new presenter and asks all five providers again. create does the same as the
 * constructor, taking the same arguments.
 */
package com.syrelio.driver.module.fee.confirm;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmFeePresenter_Factory implements Factory<ConfirmFeePresenter> {
  /**
   * Runs on the finished presenter for any field or method injection. The component below passes a
   * no-op, so it leaves the presenter as the constructor built it.
   */
  private final MembersInjector<ConfirmFeePresenter> confirmFeePresenterMembersInjector;

  private final Provider<ConfirmFeeContract.View> mViewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * The providers are only stored here; no dependency is resolved until get is called.
   */
  public ConfirmFeePresenter_Factory(
      MembersInjector<ConfirmFeePresenter> confirmFeePresenterMembersInjector,
      Provider<ConfirmFeeContract.View> mViewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.confirmFeePresenterMembersInjector = confirmFeePresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.aMapManagerProvider = aMapManagerProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public ConfirmFeePresenter get() {
    // injectMembers returns the same instance it was given, so get returns the presenter it just
    // constructed.
    return MembersInjectors.injectMembers(
        confirmFeePresenterMembersInjector,
        new ConfirmFeePresenter(
            mViewProvider.get(),
            aMapManagerProvider.get(),
            carpoolRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  public static Factory<ConfirmFeePresenter> create(
      MembersInjector<ConfirmFeePresenter> confirmFeePresenterMembersInjector,
      Provider<ConfirmFeeContract.View> mViewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ConfirmFeePresenter_Factory(
        confirmFeePresenterMembersInjector,
        mViewProvider,
        aMapManagerProvider,
        carpoolRepositoryProvider,
        orderRepositoryProvider,
        configRepositoryProvider);
  }
}
