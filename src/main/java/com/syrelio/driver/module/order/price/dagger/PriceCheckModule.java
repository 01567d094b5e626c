/*
 * Dagger module holding the PriceCheckContract.View passed to its constructor; provideView hands
 * back that same stored instance on every call.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceCheckContract;

import dagger.Provides;

@dagger.Module
public class PriceCheckModule {
  private PriceCheckContract.View mView;

  public PriceCheckModule(PriceCheckContract.View view) {
    mView = view;
  }

  @Provides
  PriceCheckContract.View provideView() {
    return mView;
  }
}
