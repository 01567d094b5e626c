/*
 * Builds the object graph for the carpool order detail screen: a Builder collects a
 * CarpoolOrderDetailModule and the app-wide AppComponent, initialize turns them into a chain of
 * providers, and inject fills a CarpoolOrderDetailFragment from that chain. The view comes from
 * the module, while the user, carpool, config and map dependencies are read from AppComponent each
 * time a provider's get runs, and the presenter provider combines all five. Both Builder inputs
 * must be set before build, and initialize must assign the providers in dependency order.
 */
package com.syrelio.driver.module.order.detail.carpool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolOrderDetailComponent implements CarpoolOrderDetailComponent {
  private Provider<CarpoolOrderDetailContract.View> provideOrderDetailContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<CarpoolOrderDetailPresenter> carpoolOrderDetailPresenterProvider;

  private MembersInjector<CarpoolOrderDetailFragment> carpoolOrderDetailFragmentMembersInjector;

  private DaggerCarpoolOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the presenter factory below captures this provider reference when it
    // is created; a provider assigned after that point would leave the factory holding null.
    this.provideOrderDetailContractViewProvider =
        CarpoolOrderDetailModule_ProvideOrderDetailContractViewFactory.create(
            builder.carpoolOrderDetailModule);

    // Each AppComponent-backed provider copies builder.appComponent into its own field and calls
    // the matching accessor on every get, so it hands back whatever instance AppComponent returns
    // rather than caching one; a null result becomes a NullPointerException carrying the message
    // given here.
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

    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter gets a no-op members injector, so everything it needs arrives through its
    // constructor from the five providers above, in this argument order.
    this.carpoolOrderDetailPresenterProvider =
        CarpoolOrderDetailPresenter_Factory.create(
            MembersInjectors.<CarpoolOrderDetailPresenter>noOp(),
            provideOrderDetailContractViewProvider,
            userRepositoryProvider,
            carpoolRepositoryProvider,
            configRepositoryProvider,
            amapManagerProvider);

    // The fragment injector wraps the presenter provider, so a presenter is obtained only when
    // inject is called.
    this.carpoolOrderDetailFragmentMembersInjector =
        CarpoolOrderDetailFragment_MembersInjector.create(carpoolOrderDetailPresenterProvider);
  }

  @Override
  public void inject(CarpoolOrderDetailFragment fragment) {
    carpoolOrderDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarpoolOrderDetailModule carpoolOrderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing type when either input was never
     * set; the setters themselves reject null, so an unset field here means the setter was not
     * called.
     */
    public CarpoolOrderDetailComponent build() {
      if (carpoolOrderDetailModule == null) {
        throw new IllegalStateException(
            CarpoolOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolOrderDetailComponent(this);
    }

    public Builder carpoolOrderDetailModule(CarpoolOrderDetailModule carpoolOrderDetailModule) {
      this.carpoolOrderDetailModule = Preconditions.checkNotNull(carpoolOrderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
