/*
 * Adapts a VolumeModule to the Provider interface: each get() calls the module's provider method
 * and rejects a null result.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.syrelio.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeModule_ProvideVolumeContractViewFactory
    implements Factory<VolumeContract.View> {
  private final VolumeModule module;

  public VolumeModule_ProvideVolumeContractViewFactory(VolumeModule module) {
    this.module = module;
  }

  @Override
  public VolumeContract.View get() {
    // A module built with a null view makes every get() throw NullPointerException here, at
    // injection time rather than when the module is constructed.
    return Preconditions.checkNotNull(
        module.provideVolumeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VolumeContract.View> create(VolumeModule module) {
    return new VolumeModule_ProvideVolumeContractViewFactory(module);
  }
}
