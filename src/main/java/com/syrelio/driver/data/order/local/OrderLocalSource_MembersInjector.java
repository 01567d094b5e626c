/*
 * Dagger members injector that assigns an SP instance from a provider to the mSP field of an
 * already-built OrderLocalSource.
 */
package com.syrelio.driver.data.order.local;

import com.zenmevex.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderLocalSource_MembersInjector
    implements MembersInjector<OrderLocalSource> {
  private final Provider<SP> mSPProvider;

  public OrderLocalSource_MembersInjector(Provider<SP> mSPProvider) {
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<OrderLocalSource> create(Provider<SP> mSPProvider) {
    return new OrderLocalSource_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(OrderLocalSource instance) {
    // A null instance is rejected with an explicit NullPointerException and message before the
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried once per injection, so each instance gets whatever the provider
    // hands out at that moment.
    instance.mSP = mSPProvider.get();
  }

  /**
   * This static variant has no null check, so a null instance fails on the assignment instead.
   */
  public static void injectMSP(OrderLocalSource instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
