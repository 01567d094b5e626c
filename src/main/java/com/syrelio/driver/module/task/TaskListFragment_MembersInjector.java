/*
 * Sets TaskListFragment's @Inject mPresenter field from a TaskListPresenter provider, calling
 * get() on that provider on each injection.
 */
package com.syrelio.driver.module.task;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskListFragment_MembersInjector
    implements MembersInjector<TaskListFragment> {
  private final Provider<TaskListPresenter> mPresenterProvider;

  public TaskListFragment_MembersInjector(Provider<TaskListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskListFragment> create(
      Provider<TaskListPresenter> mPresenterProvider) {
    return new TaskListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskListFragment instance) {
    // A null fragment fails at once with a NullPointerException before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant for callers that hold only the provider; it has no null check.
   */
  public static void injectMPresenter(TaskListFragment instance,
      Provider<TaskListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
