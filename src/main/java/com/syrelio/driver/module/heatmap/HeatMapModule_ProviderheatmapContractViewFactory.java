/*
 * Gives the injection graph the heat map view held by HeatMapModule, asking the module again on
 * each get().
 */
package com.syrelio.driver.module.heatmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeatMapModule_ProviderheatmapContractViewFactory implements Factory<HeatMapContract.View> {
  private final HeatMapModule module;

  public HeatMapModule_ProviderheatmapContractViewFactory(HeatMapModule module) {
    this.module = module;
  }

  @Override
  public HeatMapContract.View get() {
    // A null from the module throws a NullPointerException here, so a null view is never handed
    // on.
    return Preconditions.checkNotNull(
        module.providerheatmapContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeatMapContract.View> create(HeatMapModule module) {
    return new HeatMapModule_ProviderheatmapContractViewFactory(module);
  }
}
