/*
 * Wires the dependencies of a PriceCheckActivity: Builder collects a PriceCheckModule and an
 * AppComponent, build verifies both, and the constructor runs initialize once to chain providers
 * together. Four providers forward to AppComponent accessors and one takes the view from the
 * module. All five feed the presenter provider, which backs the activity's members injector, and
 * every inject call on one component reuses that same chain.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceCheckContract;
import com.syrelio.driver.module.order.price.PriceCheckPresenter;
import com.syrelio.driver.module.order.price.PriceCheckPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceCheckComponent implements PriceCheckComponent {
  private Provider<PriceCheckContract.View> provideViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<PriceCheckPresenter> priceCheckPresenterProvider;

  private MembersInjector<PriceCheckActivity> priceCheckActivityMembersInjector;

  private DaggerPriceCheckComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the presenter factory and the members injector receive whatever these fields
   * hold when they are created, so moving a step earlier would pass a null provider.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        PriceCheckModule_ProvideViewFactory.create(builder.priceCheckModule);

    // get() asks the captured AppComponent on every call and caches nothing here; a null answer
    // throws NullPointerException carrying the message below rather than reaching the presenter.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // The map manager goes through the same null-checked forwarding as the three repositories.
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

    // The no-op members injector means nothing is field-injected into the presenter; the providers
    // are positional and follow the parameter order of PriceCheckPresenter_Factory.create.
    this.priceCheckPresenterProvider =
        PriceCheckPresenter_Factory.create(
            MembersInjectors.<PriceCheckPresenter>noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            configRepositoryProvider,
            amapManagerProvider);

    this.priceCheckActivityMembersInjector =
        PriceCheckActivity_MembersInjector.create(priceCheckPresenterProvider);
  }

  /**
   * Only delegates; the activity receives its presenter through the injector assembled in
   * initialize.
   */
  @Override
  public void inject(PriceCheckActivity activity) {
    priceCheckActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceCheckModule priceCheckModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing piece, checking the module before AppComponent,
     * so when both are unset the module is the one named.
     */
    public PriceCheckComponent build() {
      if (priceCheckModule == null) {
        throw new IllegalStateException(
            PriceCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceCheckComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull; a second call replaces the first, and only the
     * value present at build time is used.
     */
    public Builder priceCheckModule(PriceCheckModule priceCheckModule) {
      this.priceCheckModule = Preconditions.checkNotNull(priceCheckModule);
      return this;
    }

    /**
     * Same null rejection; the AppComponent held here is copied into each forwarding factory
     * during initialize.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
