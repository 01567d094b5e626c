/*
 * Turns the module's provide method into a Factory. Each get calls the module again, and a null
 * result is turned into a NullPointerException with the message shown.
 */
package com.zenmevex.map.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideNavigationContractView$swift_driver_ZenmeVexDriverReleaseFactory implements Factory<NavigationContract.View> {
  /**
   * Held as given; the component's Builder has already refused a null module.
   */
  private final NavigationModule module;

  public NavigationModule_ProvideNavigationContractView$swift_driver_ZenmeVexDriverReleaseFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationContract.View get() {
    return Preconditions.checkNotNull(
        module.provideNavigationContractView$swift_driver_ZenmeVexDriverRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationContract.View> create(NavigationModule module) {
    return new NavigationModule_ProvideNavigationContractView$swift_driver_ZenmeVexDriverReleaseFactory(module);
  }
}
