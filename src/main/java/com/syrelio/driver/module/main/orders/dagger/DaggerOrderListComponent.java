/*
 * Builder collects the order list module and AppComponent, and build refuses to proceed unless
 * both are set. The constructor runs initialize once to assemble the provider graph. That graph is
 * the view provider from the module, three repository providers backed by AppComponent, the
 * presenter factory, and finally the fragment injector. inject just hands the fragment to that
 * injector.
 */
package com.syrelio.driver.module.main.orders.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.orders.OrderListContract;
import com.syrelio.driver.module.main.orders.OrderListFragment;
import com.syrelio.driver.module.main.orders.OrderListFragment_MembersInjector;
import com.syrelio.driver.module.main.orders.OrderListPresenter;
import com.syrelio.driver.module.main.orders.OrderListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires OrderListFragment: the view comes from OrderListModule, the repositories from AppComponent.
 */
public final class DaggerOrderListComponent implements OrderListComponent {
  /**
   * Supplies the fragment passed to OrderListModule, not a newly created view.
   */
  private Provider<OrderListContract.View> provideOrderListContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Not scoped, so each get builds a new presenter.
   */
  private Provider<OrderListPresenter> orderListPresenterProvider;

  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;

  private DaggerOrderListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before the one that takes it. Building the presenter
   * factory before the repository providers would store null providers, which fail only when get
   * is first called.
   */
  private void initialize(final Builder builder) {
    this.provideOrderListContractViewProvider =
        OrderListModule_ProvideOrderListContractViewFactory.create(builder.orderListModule);
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Copies the builder's AppComponent into the factory when initialize runs, so later
          // changes to the builder do not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            // checkNotNull turns a null from AppComponent into a NullPointerException with this
            // message, raised when the presenter is built.
            return Preconditions.checkNotNull(
                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.carpoolRepository(), "Cannot return null from a non-@Nullable component method");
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
    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(),
            provideOrderListContractViewProvider,
            orderRepositoryProvider,
            carpoolRepositoryProvider,
            userRepositoryProvider);
    this.orderListFragmentMembersInjector = OrderListFragment_MembersInjector.create(orderListPresenterProvider);
  }

  @Override
  public void inject(OrderListFragment fragment) {
    // Each call sets a new presenter on the fragment, since nothing in the provider chain caches
    // one.
    orderListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}

    public OrderListComponent build() {
      // A missing module or AppComponent fails here with IllegalStateException naming the missing
      // type, before any provider is created.
      if (orderListModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderListComponent(this);
    }

    public Builder orderListModule(OrderListModule orderListModule) {
      // A null argument is rejected at once with NullPointerException rather than surfacing later
      // in build.
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
