/*
 * Wraps AssessmentStatisticalModule's provides method as a Factory, so the component can ask for
 * the contract view on demand; each get call asks the module again.
 */
package com.syrelio.driver.module.main.mine.statistical.dagger;

import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory implements Factory<AssessmentStatisticalContract.View> {

    private final AssessmentStatisticalModule module;

    public AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(AssessmentStatisticalModule module) {
        this.module = module;
    }

    @Override
    public AssessmentStatisticalContract.View get() {

        // A module built with a null view fails here with a NullPointerException carrying this
        // message, rather than passing null on to the presenter.
        return Preconditions.checkNotNull(
                module.provideAssessmentStatisticalContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AssessmentStatisticalContract.View> create(AssessmentStatisticalModule module) {
        return new AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory(module);
    }
}
