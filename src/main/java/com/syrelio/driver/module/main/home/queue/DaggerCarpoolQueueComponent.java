/*
 * Injects CarpoolQueueFragment. The builder takes a CarpoolQueueModule and an AppComponent, and
 * initialize() turns them into providers for the view and the three repositories, then feeds those
 * to the presenter factory. inject() runs the fragment's members injector, which is built on that
 * presenter provider. Nothing in the graph caches, so every presenter request builds a new
 * CarpoolQueuePresenter, and every repository request goes back to the app component.
 */
package com.syrelio.driver.module.main.home.queue;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the queue panel from a module that supplies the view and an app component that supplies
 * the repositories; each build creates a fresh provider graph.
 */
public final class DaggerCarpoolQueueComponent implements CarpoolQueueComponent {
  private Provider<CarpoolQueueContract.View> provideCarpoolDutyContractViewProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarpoolQueuePresenter> carpoolQueuePresenterProvider;

  private MembersInjector<CarpoolQueueFragment> carpoolQueueFragmentMembersInjector;

  private DaggerCarpoolQueueComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before any provider that depends on it: the view and repositories
   * first, the presenter factory next, the fragment injector last.
   */
  private void initialize(final Builder builder) {

    this.provideCarpoolDutyContractViewProvider =
        CarpoolQueueModule_ProvideCarpoolDutyContractViewFactory.create(builder.carpoolQueueModule);

    // Captures the builder's AppComponent and asks it on each get(). A null return throws
    // NullPointerException with the message below.
    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.carpoolRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The same pattern serves the config repository, which among these two components only the
    // queue presenter takes.
    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // No-op members injector, because the presenter's dependencies all arrive through its
    // constructor.
    this.carpoolQueuePresenterProvider =
        CarpoolQueuePresenter_Factory.create(
            MembersInjectors.<CarpoolQueuePresenter>noOp(),
            provideCarpoolDutyContractViewProvider,
            carpoolRepositoryProvider,
            configRepositoryProvider,
            userRepositoryProvider);

    this.carpoolQueueFragmentMembersInjector =
        CarpoolQueueFragment_MembersInjector.create(carpoolQueuePresenterProvider);
  }

  @Override
  public void inject(CarpoolQueueFragment fragment) {
    // The presenter receives the view held by the builder's CarpoolQueueModule, not the fragment
    // passed in here.
    carpoolQueueFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarpoolQueueModule carpoolQueueModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null with NullPointerException. These checks catch a setter that
     * was never called and throw IllegalStateException naming the missing type.
     */
    public CarpoolQueueComponent build() {
      if (carpoolQueueModule == null) {
        throw new IllegalStateException(
            CarpoolQueueModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolQueueComponent(this);
    }

    /**
     * Returns the builder for chaining. Calling it twice keeps the last module.
     */
    public Builder carpoolQueueModule(CarpoolQueueModule carpoolQueueModule) {
      this.carpoolQueueModule = Preconditions.checkNotNull(carpoolQueueModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
