/*
 * Assembles the confirm-fee screen. The Builder collects a ConfirmFeeModule and the shared
 * AppComponent, build checks that both are set, and the constructor runs initialize once to
 * connect the providers. The view comes from the module, and the map manager and three
 * repositories come from AppComponent. These feed the presenter factory, which in turn feeds the
 * activity's members injector. No provider here caches, so each inject call builds a new presenter
 * and asks every source again.
 */
package com.syrelio.driver.module.fee.confirm;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfirmFeeComponent implements ConfirmFeeComponent {
  /**
   * Set last in initialize because it needs the presenter provider; only inject uses it.
   */
  private MembersInjector<ConfirmFeeActivity> confirmFeeActivityMembersInjector;

  private Provider<ConfirmFeeContract.View> provideConfirmationBillContractView$swift_driver_ZenmeVexDriverReleaseProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<ConfirmFeePresenter> confirmFeePresenterProvider;

  private DaggerConfirmFeeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: a provider field passed before it is assigned would still be null. So the
   * five inputs come first, then the presenter factory, and the activity injector last.
   */
  private void initialize(final Builder builder) {
    this.provideConfirmationBillContractView$swift_driver_ZenmeVexDriverReleaseProvider =
        ConfirmFeeModule_ProvideConfirmationBillContractView$swift_driver_ZenmeVexDriverReleaseFactory
            .create(builder.confirmFeeModule);
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          // Each adapter copies the AppComponent reference when it is created, so later changes to
          // the builder don't reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            // Asks AppComponent on every get without caching. A null answer throws
            // NullPointerException with this message.
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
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
    this.confirmFeePresenterProvider =
        ConfirmFeePresenter_Factory.create(
            MembersInjectors.<ConfirmFeePresenter>noOp(),
            provideConfirmationBillContractView$swift_driver_ZenmeVexDriverReleaseProvider,
            amapManagerProvider,
            carpoolRepositoryProvider,
            orderRepositoryProvider,
            configRepositoryProvider);
    this.confirmFeeActivityMembersInjector =
        ConfirmFeeActivity_MembersInjector.create(confirmFeePresenterProvider);
  }

  /**
   * The activity must not be null; the injector throws NullPointerException for a null activity.
   */
  @Override
  public void inject(ConfirmFeeActivity activity) {
    confirmFeeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ConfirmFeeModule confirmFeeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one fails here with IllegalStateException naming its
     * type, rather than later at first use.
     */
    public ConfirmFeeComponent build() {
      if (confirmFeeModule == null) {
        throw new IllegalStateException(ConfirmFeeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmFeeComponent(this);
    }

    public Builder confirmFeeModule(ConfirmFeeModule confirmFeeModule) {
      // Null is rejected when set, so build's null checks only catch a setter that was never
      // called.
      this.confirmFeeModule = Preconditions.checkNotNull(confirmFeeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
