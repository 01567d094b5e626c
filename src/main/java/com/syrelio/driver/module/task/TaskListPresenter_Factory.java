/*
 * Dagger factory that builds a new TaskListPresenter on every get(). It takes the view and the
 * repository from their providers and then runs the members injector on the new object.
 */
package com.syrelio.driver.module.task;

import com.syrelio.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TaskListPresenter_Factory implements Factory<TaskListPresenter> {
  /**
   * Applied after the constructor returns, so any field or method injection on the presenter
   * happens only after it has been constructed.
   */
  private final MembersInjector<TaskListPresenter> taskListPresenterMembersInjector;

  private final Provider<TaskListContract.View> viewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  public TaskListPresenter_Factory(
      MembersInjector<TaskListPresenter> taskListPresenterMembersInjector,
      Provider<TaskListContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    this.taskListPresenterMembersInjector = taskListPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
  }

  @Override
  public TaskListPresenter get() {
    // Both providers are called on each get(), so each presenter receives whatever view and
    // repository they supply at that moment.
    return MembersInjectors.injectMembers(
        taskListPresenterMembersInjector,
        new TaskListPresenter(viewProvider.get(), carpoolRepositoryProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments in a new factory.
   */
  public static Factory<TaskListPresenter> create(
      MembersInjector<TaskListPresenter> taskListPresenterMembersInjector,
      Provider<TaskListContract.View> viewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    return new TaskListPresenter_Factory(
        taskListPresenterMembersInjector, viewProvider, carpoolRepositoryProvider);
  }
}
