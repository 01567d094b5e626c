/*
 * Adapts a SelectCityModule to a Dagger Factory for the city selection contract view. Each get()
 * asks the module again and keeps nothing, so the module decides which view instance comes back.
 */
package com.syrelio.driver.module.city;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideSelectCityContractView$swift_driver_ZenmeVexDriverReleaseFactory implements Factory<SelectCityContract.View> {
  private final SelectCityModule module;

  public SelectCityModule_ProvideSelectCityContractView$swift_driver_ZenmeVexDriverReleaseFactory(SelectCityModule module) {
    this.module = module;
  }

  @Override
  public SelectCityContract.View get() {
    // A null from the module throws a NullPointerException here instead of reaching the
    // SelectCityPresenter constructor.
    return Preconditions.checkNotNull(
        module.provideSelectCityContractView$swift_driver_ZenmeVexDriverRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCityContract.View> create(SelectCityModule module) {
    return new SelectCityModule_ProvideSelectCityContractView$swift_driver_ZenmeVexDriverReleaseFactory(module);
  }
}
