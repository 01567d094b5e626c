/*
 * Dagger members injector for PaymentSheet. It keeps one Provider per injected field, and
 * injectMembers asks each provider for a value and writes it straight into the sheet's
 * package-visible field. The static helpers set a single field from a provider they are given.
 */
package com.syrelio.driver.widget.dialog;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the sheet's two repository fields; AppComponent.inject(PaymentSheet) runs it from the
 * sheet's constructor.
 */
public final class PaymentSheet_MembersInjector implements MembersInjector<PaymentSheet> {
  private final Provider<OrderRepository> mOrderRepositoryProvider;

  private final Provider<ConfigRepository> mConfigRepositoryProvider;

  public PaymentSheet_MembersInjector(
      Provider<OrderRepository> mOrderRepositoryProvider,
      Provider<ConfigRepository> mConfigRepositoryProvider) {
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
    this.mConfigRepositoryProvider = mConfigRepositoryProvider;
  }

  public static MembersInjector<PaymentSheet> create(
      Provider<OrderRepository> mOrderRepositoryProvider,
      Provider<ConfigRepository> mConfigRepositoryProvider) {
    return new PaymentSheet_MembersInjector(mOrderRepositoryProvider, mConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentSheet instance) {
    // A null sheet is rejected with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called anew for each sheet, so whether sheets share a repository depends on how the
    // provider is scoped.
    instance.mOrderRepository = mOrderRepositoryProvider.get();
    instance.mConfigRepository = mConfigRepositoryProvider.get();
  }

  public static void injectMOrderRepository(
      PaymentSheet instance, Provider<OrderRepository> mOrderRepositoryProvider) {
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }

  public static void injectMConfigRepository(
      PaymentSheet instance, Provider<ConfigRepository> mConfigRepositoryProvider) {
    instance.mConfigRepository = mConfigRepositoryProvider.get();
  }
}
