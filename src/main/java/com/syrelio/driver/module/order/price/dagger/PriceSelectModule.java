/*
 * Dagger module holding the PriceSelectContract.View passed to its constructor; provideView hands
 * back that same stored instance on every call.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceSelectContract;

import dagger.Provides;

@dagger.Module
public class PriceSelectModule {
  private PriceSelectContract.View mView;

  public PriceSelectModule(PriceSelectContract.View view) {
    mView = view;
  }

  @Provides
  PriceSelectContract.View provideView() {
    return mView;
  }
}
