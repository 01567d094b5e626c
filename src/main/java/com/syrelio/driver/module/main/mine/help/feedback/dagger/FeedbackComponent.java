/*
 * Dagger component for the feedback screen, scoped with FragmentScrop, that combines
 * AppComponent's bindings with FeedbackModule's view and injects them into a FeedbackFragment.
 */
package com.syrelio.driver.module.main.mine.help.feedback.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackFragment fragment);
}
