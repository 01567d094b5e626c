/*
 * Builder collects the module and the AppComponent, and build refuses to go on without either one.
 * The constructor then wires every provider from them exactly once. inject hands the activity to a
 * members injector that reads the presenter provider, so the providers are always in place before
 * any injection.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity_MembersInjector;
import com.syrelio.driver.module.order.cancel.OrderCancelContract;
import com.syrelio.driver.module.order.cancel.OrderCancelPresenter;
import com.syrelio.driver.module.order.cancel.OrderCancelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the order cancel screen's graph: user and order repositories and the map manager from
 * AppComponent, the view from OrderCancelModule, and a new presenter on each lookup.
 */
public final class DaggerOrderCancelComponent implements OrderCancelComponent {
  /**
   * Returns the view held by OrderCancelModule; it is the first argument passed to the presenter.
   */
  private Provider<OrderCancelContract.View> provideOrderCancelContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<OrderCancelPresenter> orderCancelPresenterProvider;

  private MembersInjector<OrderCancelActivity> orderCancelActivityMembersInjector;

  /**
   * Private, so an instance can only come from Builder.build, after both dependencies have been
   * checked.
   */
  private DaggerOrderCancelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideOrderCancelContractViewProvider =
        OrderCancelModule_ProvideOrderCancelContractViewFactory.create(builder.orderCancelModule);

    // Each get forwards to AppComponent and caches nothing, so the repository lives as long as
    // AppComponent keeps it.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captured at wiring time, so this provider keeps the AppComponent that the builder held
          // at that moment.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null from AppComponent fails here with a NullPointerException carrying this
            // message, so it never reaches the presenter.
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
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

    // The map manager is fetched in the same way, and a null result fails at the same kind of
    // check.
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

    // Arguments follow the presenter's constructor order: view, user, order, map manager.
    this.orderCancelPresenterProvider =
        OrderCancelPresenter_Factory.create(
            MembersInjectors.<OrderCancelPresenter>noOp(),
            provideOrderCancelContractViewProvider,
            userRepositoryProvider,
            orderRepositoryProvider,
            amapManagerProvider);

    // Each injection calls the presenter provider once, so every injected activity gets a
    // presenter of its own.
    this.orderCancelActivityMembersInjector =
        OrderCancelActivity_MembersInjector.create(orderCancelPresenterProvider);
  }

  /**
   * Must run before the activity reads its presenter field, which stays unset until then.
   */
  @Override
  public void inject(OrderCancelActivity activity) {
    orderCancelActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderCancelModule orderCancelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing dependency fails here with an IllegalStateException that names the class, rather
     * than as a later null inside a provider.
     */
    public OrderCancelComponent build() {
      if (orderCancelModule == null) {
        throw new IllegalStateException(
            OrderCancelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderCancelComponent(this);
    }

    /**
     * The setters reject null at once, so the checks in build only catch a setter that was never
     * called.
     */
    public Builder orderCancelModule(OrderCancelModule orderCancelModule) {
      this.orderCancelModule = Preconditions.checkNotNull(orderCancelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
