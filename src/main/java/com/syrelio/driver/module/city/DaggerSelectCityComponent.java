/*
 * Builds the city selection screen's dependencies and injects them into SelectCityActivity. The
 * Builder needs a SelectCityModule and an AppComponent, and build() throws if either one was never
 * set. initialize() runs once and links the module's view provider and two AppComponent-backed
 * providers, for the config repository and the map manager, into the presenter factory. It then
 * passes that factory to the activity's members injector, which inject() calls for each activity.
 */
package com.syrelio.driver.module.city;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  /**
   * Gives the view held by the SelectCityModule to the presenter factory.
   */
  private Provider<SelectCityContract.View> provideSelectCityContractView$swift_driver_ZenmeVexDriverReleaseProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<SelectCityPresenter> selectCityPresenterProvider;

  private MembersInjector<SelectCityActivity> selectCityActivityMembersInjector;

  private DaggerSelectCityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: first the view, then the repository and the map
   * manager, then the presenter, then the injector. Each factory copies the references it is given
   * at creation, so a field that is still null at that moment stays null inside the factory.
   */
  private void initialize(final Builder builder) {
    this.provideSelectCityContractView$swift_driver_ZenmeVexDriverReleaseProvider =
        SelectCityModule_ProvideSelectCityContractView$swift_driver_ZenmeVexDriverReleaseFactory
            .create(builder.selectCityModule);
    // Asks AppComponent for the config repository on every get() and fails at that call if the
    // result is null.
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
    // The same adapter for the map manager, with the same null check on each call.
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // No member injection for the presenter: it receives its view, its config repository and its
    // map manager only through the constructor.
    this.selectCityPresenterProvider =
        SelectCityPresenter_Factory.create(
            MembersInjectors.<SelectCityPresenter>noOp(),
            provideSelectCityContractView$swift_driver_ZenmeVexDriverReleaseProvider,
            configRepositoryProvider,
            amapManagerProvider);
    // The only dependency passed to the activity's injector is the presenter provider.
    this.selectCityActivityMembersInjector =
        SelectCityActivity_MembersInjector.create(selectCityPresenterProvider);
  }

  @Override
  public void inject(SelectCityActivity activity) {
    selectCityActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectCityModule selectCityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs must be set before build(), and a missing one fails here with its class name.
     */
    public SelectCityComponent build() {
      if (selectCityModule == null) {
        throw new IllegalStateException(SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }

    public Builder selectCityModule(SelectCityModule selectCityModule) {
      // A null module fails immediately in this setter, so only a setter that was never called
      // reaches build() with null.
      this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
