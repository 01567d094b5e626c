/*
 * Hands the contract view given at construction to the dependency graph, so a presenter built by
 * the component receives the fragment that created this module.
 */
package com.syrelio.driver.module.main.mine.statistical.dagger;

import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AssessmentStatisticalModule {

    private AssessmentStatisticalContract.View mView;

    public AssessmentStatisticalModule(AssessmentStatisticalContract.View view) {
        mView = view;
    }

    @Provides
    AssessmentStatisticalContract.View provideAssessmentStatisticalContractView() {
        return mView;
    }

}
