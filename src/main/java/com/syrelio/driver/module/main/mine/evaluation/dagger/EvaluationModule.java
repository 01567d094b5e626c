/*
 * Holds the view given at construction and hands out that same instance whenever an
 * EvaluationContract.View is requested.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class EvaluationModule {

    private EvaluationContract.View mView;

    public EvaluationModule(EvaluationContract.View view) {
        mView = view;
    }

    @Provides
    EvaluationContract.View provideEvaluationContractView() {
        return mView;
    }
}
