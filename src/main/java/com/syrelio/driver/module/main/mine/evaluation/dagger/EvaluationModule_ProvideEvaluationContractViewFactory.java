/*
 * Lets the component obtain the evaluation view through a Factory. Each get() calls the module
 * again instead of storing the result.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EvaluationModule_ProvideEvaluationContractViewFactory
    implements Factory<EvaluationContract.View> {
  private final EvaluationModule module;

  public EvaluationModule_ProvideEvaluationContractViewFactory(EvaluationModule module) {
    this.module = module;
  }

  @Override
  public EvaluationContract.View get() {
    // A module constructed with a null view makes this throw with the message below. The failure
    // comes at the first get(), not when the module is created.
    return Preconditions.checkNotNull(
        module.provideEvaluationContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EvaluationContract.View> create(EvaluationModule module) {
    return new EvaluationModule_ProvideEvaluationContractViewFactory(module);
  }
}
