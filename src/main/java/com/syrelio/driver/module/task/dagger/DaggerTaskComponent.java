/*
 * Wires the graph that gives TaskListFragment its presenter. The view comes from TaskModule and
 * CarpoolRepository from the parent AppComponent, both fed to TaskListPresenter_Factory, whose
 * provider backs the fragment's members injector. The Builder needs both the module and the
 * AppComponent before build. No provider here caches, so every inject builds a new presenter.
 */
package com.syrelio.driver.module.task.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.module.task.TaskListContract;
import com.syrelio.driver.module.task.TaskListFragment;
import com.syrelio.driver.module.task.TaskListFragment_MembersInjector;
import com.syrelio.driver.module.task.TaskListPresenter;
import com.syrelio.driver.module.task.TaskListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskComponent implements TaskComponent {
  private Provider<TaskListContract.View> provideTaskListContractViewProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<TaskListPresenter> taskListPresenterProvider;

  private MembersInjector<TaskListFragment> taskListFragmentMembersInjector;

  private DaggerTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must be assigned before the presenter factory is created, because create stores this
    // provider reference.
    this.provideTaskListContractViewProvider =
        TaskModule_ProvideTaskListContractViewFactory.create(builder.taskModule);

    // Adapts the parent component's accessor; a null repository throws here instead of reaching
    // the presenter.
    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.carpoolRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector means the presenter gets only its view and repository through the
    // constructor.
    this.taskListPresenterProvider =
        TaskListPresenter_Factory.create(
            MembersInjectors.<TaskListPresenter>noOp(),
            provideTaskListContractViewProvider,
            carpoolRepositoryProvider);

    // Created last, because it captures the presenter provider built just above.
    this.taskListFragmentMembersInjector =
        TaskListFragment_MembersInjector.create(taskListPresenterProvider);
  }

  /**
   * Each call runs the chain again: module view, repository, a new presenter, then the field
   * write.
   */
  @Override
  public void inject(TaskListFragment fragment) {
    taskListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TaskModule taskModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing dependencies fail here with the type's canonical name, not later during injection.
     */
    public TaskComponent build() {
      if (taskModule == null) {
        throw new IllegalStateException(TaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskComponent(this);
    }

    public Builder taskModule(TaskModule taskModule) {
      // Null is rejected at once, so build only catches setters that were never called.
      this.taskModule = Preconditions.checkNotNull(taskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
