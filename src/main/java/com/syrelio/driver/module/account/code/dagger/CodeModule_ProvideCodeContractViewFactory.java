/*
 * Adapts CodeModule's provide method to a Factory and calls it again on every get().
 */
package com.syrelio.driver.module.account.code.dagger;

import com.syrelio.driver.module.account.code.CodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeModule_ProvideCodeContractViewFactory implements Factory<CodeContract.View> {
  private final CodeModule module;

  public CodeModule_ProvideCodeContractViewFactory(CodeModule module) {
    this.module = module;
  }

  @Override
  public CodeContract.View get() {
    // A module built with a null view fails here with a NullPointerException, rather than null
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideCodeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CodeContract.View> create(CodeModule module) {
    return new CodeModule_ProvideCodeContractViewFactory(module);
  }
}
