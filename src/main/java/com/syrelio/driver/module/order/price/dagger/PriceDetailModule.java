/*
 * Dagger module holding the PriceDetailContract.View passed to its constructor; provideView hands
 * back that same stored instance on every call.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceDetailContract;

import dagger.Provides;

@dagger.Module
public class PriceDetailModule {
  private PriceDetailContract.View mView;

  public PriceDetailModule(PriceDetailContract.View view) {
    mView = view;
  }

  @Provides
  PriceDetailContract.View provideView() {
    return mView;
  }
}
