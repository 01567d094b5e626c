/*
 * Dagger module holding the PriceInputContract.View passed to its constructor; provideView hands
 * back that same stored instance on every call.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.module.order.price.PriceInputContract;

import dagger.Provides;

@dagger.Module
public class PriceInputModule {
  private PriceInputContract.View mView;

  public PriceInputModule(PriceInputContract.View view) {
    mView = view;
  }

  @Provides
  PriceInputContract.View provideView() {
    return mView;
  }
}
