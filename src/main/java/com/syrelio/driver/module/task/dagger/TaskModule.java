/*
 * Holds the view given at construction and hands it to the graph; a null view gets through here
 * but fails the non-null check in the generated factory.
 */
package com.syrelio.driver.module.task.dagger;

import com.syrelio.driver.module.task.TaskListContract;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskModule {

    private TaskListContract.View mView;

    public TaskModule(TaskListContract.View view) {
        mView = view;
    }

    @Provides
    TaskListContract.View provideTaskListContractView() {
        return mView;
    }
}
