/*
 * Declares the injector that fills TaskListFragment, drawing on AppComponent for repositories and
 * on TaskModule for the view, under the FragmentScrop annotation.
 */
package com.syrelio.driver.module.task.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.task.TaskListFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = TaskModule.class)
public interface TaskComponent {
    void inject(TaskListFragment fragment);
}
