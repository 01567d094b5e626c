/*
 * Wires the graph that gives PrivacyActivity its presenter. The view comes from PrivacyModule and
 * ConfigRepository from the parent AppComponent; both feed PrivacyPresenter_Factory, whose
 * provider backs the activity's members injector. The Builder needs both the module and the
 * AppComponent, or build throws. No provider here caches its result, so each inject builds a new
 * PrivacyPresenter.
 */
package com.syrelio.driver.module.privacy;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrivacyComponent implements PrivacyComponent {
  private Provider<PrivacyContract.View> providePrivacyContractView$swift_driver_ZenmeVexDriverReleaseProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<PrivacyPresenter> privacyPresenterProvider;

  private MembersInjector<PrivacyActivity> privacyActivityMembersInjector;

  private DaggerPrivacyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: the presenter factory stores the view and repository providers it is
   * given, so they must be set first, or it would hold nulls that fail at the first injection.
   */
  private void initialize(final Builder builder) {
    this.providePrivacyContractView$swift_driver_ZenmeVexDriverReleaseProvider =
        PrivacyModule_ProvidePrivacyContractView$swift_driver_ZenmeVexDriverReleaseFactory
            .create(builder.privacyModule);
    // Adapts the parent component's accessor into a Provider; a null repository from AppComponent
    // throws here rather than reaching the presenter constructor.
    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op members injector means the presenter gets only its constructor arguments.
    this.privacyPresenterProvider =
        PrivacyPresenter_Factory.create(
            MembersInjectors.<PrivacyPresenter>noOp(),
            providePrivacyContractView$swift_driver_ZenmeVexDriverReleaseProvider,
            configRepositoryProvider);
    this.privacyActivityMembersInjector =
        PrivacyActivity_MembersInjector.create(privacyPresenterProvider);
  }

  /**
   * Each call goes through the whole chain: module view, repository, then a new presenter put into
   * the activity.
   */
  @Override
  public void inject(PrivacyActivity activity) {
    privacyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PrivacyModule privacyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are checked here, so a missing setter call fails at build time with the
     * type's name, not later during injection.
     */
    public PrivacyComponent build() {
      if (privacyModule == null) {
        throw new IllegalStateException(PrivacyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivacyComponent(this);
    }

    public Builder privacyModule(PrivacyModule privacyModule) {
      // Null is rejected at once, so build's checks only catch setters that were never called.
      this.privacyModule = Preconditions.checkNotNull(privacyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
