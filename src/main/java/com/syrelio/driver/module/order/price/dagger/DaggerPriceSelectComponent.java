/*
 * Wires a PriceSelectActivity: Builder takes a PriceSelectModule and an AppComponent, build
 * refuses to proceed without either, and initialize connects providers once per component. The
 * view comes from the module, while the order repository, user repository, map manager and config
 * repository are each fetched from AppComponent on demand. Those five providers feed the presenter
 * provider, whose output reaches the activity through the members injector that inject reuses.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceSelectActivity;
import com.syrelio.driver.module.order.price.PriceSelectActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceSelectContract;
import com.syrelio.driver.module.order.price.PriceSelectPresenter;
import com.syrelio.driver.module.order.price.PriceSelectPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceSelectComponent implements PriceSelectComponent {
  private Provider<PriceSelectContract.View> provideViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<PriceSelectPresenter> priceSelectPresenterProvider;

  private MembersInjector<PriceSelectActivity> priceSelectActivityMembersInjector;

  private DaggerPriceSelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is filled before it is handed on; the presenter factory and members injector take
   * the field values current at that moment, so a reordered step would receive null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        PriceSelectModule_ProvideViewFactory.create(builder.priceSelectModule);

    // get() re-queries the AppComponent copied from the builder every time and caches nothing; a
    // null return throws NullPointerException with the message below.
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

    // The map manager is forwarded and null-checked the same way as the repositories.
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

    // Here the map manager comes before the config repository, matching the positional parameters
    // of PriceSelectPresenter_Factory.create; the noOp injector means no field injection on the
    // presenter.
    this.priceSelectPresenterProvider =
        PriceSelectPresenter_Factory.create(
            MembersInjectors.<PriceSelectPresenter>noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider,
            configRepositoryProvider);

    this.priceSelectActivityMembersInjector =
        PriceSelectActivity_MembersInjector.create(priceSelectPresenterProvider);
  }

  /**
   * Only delegates to the injector from initialize; one component can inject several activities.
   */
  @Override
  public void inject(PriceSelectActivity activity) {
    priceSelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceSelectModule priceSelectModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when a piece is unset, testing the module first so it is named
     * even if AppComponent is also absent.
     */
    public PriceSelectComponent build() {
      if (priceSelectModule == null) {
        throw new IllegalStateException(PriceSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceSelectComponent(this);
    }

    /**
     * checkNotNull rejects null at once; a later call overwrites, and only the value held at build
     * time is used.
     */
    public Builder priceSelectModule(PriceSelectModule priceSelectModule) {
      this.priceSelectModule = Preconditions.checkNotNull(priceSelectModule);
      return this;
    }

    /**
     * The AppComponent stored here is what every forwarding factory copies during initialize.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
