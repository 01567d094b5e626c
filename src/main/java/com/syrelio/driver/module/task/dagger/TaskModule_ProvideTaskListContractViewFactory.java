/*
 * Adapts TaskModule's view method into a Factory for the presenter factory. get calls the module
 * on each request and throws with Dagger's message when the view is null, so the presenter never
 * gets a null view.
 */
package com.syrelio.driver.module.task.dagger;

import com.syrelio.driver.module.task.TaskListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskModule_ProvideTaskListContractViewFactory
    implements Factory<TaskListContract.View> {
  private final TaskModule module;

  public TaskModule_ProvideTaskListContractViewFactory(TaskModule module) {
    this.module = module;
  }

  @Override
  public TaskListContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTaskListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create does no null check on the module; DaggerTaskComponent's Builder already rejects a null
   * or missing module.
   */
  public static Factory<TaskListContract.View> create(TaskModule module) {
    return new TaskModule_ProvideTaskListContractViewFactory(module);
  }
}
