/*
 * Declares EvaluationFragment as the one type this component injects. It draws on AppComponent and
 * on EvaluationModule, under FragmentScrop.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = EvaluationModule.class)
public interface EvaluationComponent {
    void inject(EvaluationFragment fragment);
}
