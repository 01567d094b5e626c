/*
 * Adapts MineModule into a provider of MineContract.View. Each get calls provideMineContractView
 * and rejects a null result with a NullPointerException. A module built with a null view therefore
 * fails on the first lookup, not when it is constructed.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.module.main.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineContractViewFactory
        implements Factory<MineContract.View> {

    private final MineModule module;

    public MineModule_ProvideMineContractViewFactory(MineModule module) {
        this.module = module;
    }

    @Override
    public MineContract.View get() {
        return Preconditions.checkNotNull(
                module.provideMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MineContract.View> create(MineModule module) {
        return new MineModule_ProvideMineContractViewFactory(module);
    }
}
