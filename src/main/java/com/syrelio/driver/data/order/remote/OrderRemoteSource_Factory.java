/*
 * Dagger factory for OrderRemoteSource: create() stores the OrderApi and SP providers, and get()
 * reads both, so one source is made per request unless an outer scope caches it.
 */
package com.syrelio.driver.data.order.remote;

import com.syrelio.driver.api.OrderApi;
import com.zenmevex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new OrderRemoteSource from the current providers.
 */
public final class OrderRemoteSource_Factory implements Factory<OrderRemoteSource> {
  private final Provider<OrderApi> orderApiProvider;

  private final Provider<SP> spProvider;

  public OrderRemoteSource_Factory(Provider<OrderApi> orderApiProvider, Provider<SP> spProvider) {
    this.orderApiProvider = orderApiProvider;
    this.spProvider = spProvider;
  }

  @Override
  public OrderRemoteSource get() {
    // Both providers are read on every call, in the constructor's parameter order.
    return new OrderRemoteSource(orderApiProvider.get(), spProvider.get());
  }

  public static Factory<OrderRemoteSource> create(
      Provider<OrderApi> orderApiProvider, Provider<SP> spProvider) {
    return new OrderRemoteSource_Factory(orderApiProvider, spProvider);
  }
}
