/*
 * Builds the object graph that gives a heat map fragment its presenter. The builder requires a
 * heat map module and an app component, and initialize wires providers in dependency order: the
 * view comes from the module, the user and config repositories come from the app component, and
 * all three feed the presenter factory. The presenter provider then backs the fragment's members
 * injector, which inject uses to fill in a fragment.
 */
package com.syrelio.driver.module.heatmap;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHeatMapComponent implements HeatMapComponent {
  private Provider<HeatMapContract.View> providerheatmapContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<HeatMapPresenter> heatMapPresenterProvider;

  private MembersInjector<HeatMapFragment> heatMapFragmentMembersInjector;

  private DaggerHeatMapComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerheatmapContractViewProvider =
        HeatMapModule_ProviderheatmapContractViewFactory.create(builder.heatMapModule);

    // Each get asks the app component again and throws a NullPointerException on a null result, so
    // a missing repository fails at injection rather than later inside the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // The no-op members injector means nothing is field-injected into the presenter after
    // construction; it receives only the view and the two repositories.
    this.heatMapPresenterProvider =
        HeatMapPresenter_Factory.create(
            MembersInjectors.<HeatMapPresenter>noOp(),
            providerheatmapContractViewProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    // This comes last because it needs the presenter provider, which needs the view and repository
    // providers above it.
    this.heatMapFragmentMembersInjector =
        HeatMapFragment_MembersInjector.create(heatMapPresenterProvider);
  }

  @Override
  public void inject(HeatMapFragment heatMapFragment) {
    heatMapFragmentMembersInjector.injectMembers(heatMapFragment);
  }

  public static final class Builder {
    private HeatMapModule heatMapModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A module or component that was never set fails here with an IllegalStateException naming its
     * class, rather than as a null during injection.
     */
    public HeatMapComponent build() {
      if (heatMapModule == null) {
        throw new IllegalStateException(HeatMapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHeatMapComponent(this);
    }

    /**
     * Passing null throws at once, so the checks in build only catch setters that were never
     * called.
     */
    public Builder heatMapModule(HeatMapModule heatMapModule) {
      this.heatMapModule = Preconditions.checkNotNull(heatMapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
