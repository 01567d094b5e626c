/*
 * Wires a PriceInputActivity from three sources: the view from PriceInputModule plus the order and
 * user repositories taken from AppComponent. Builder requires both the module and AppComponent.
 * initialize chains the three providers into the presenter provider and that into the activity's
 * members injector, which inject reuses on every call.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.syrelio.driver.module.order.price.PriceInputActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceInputContract;
import com.syrelio.driver.module.order.price.PriceInputPresenter;
import com.syrelio.driver.module.order.price.PriceInputPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceInputComponent implements PriceInputComponent {
  private Provider<PriceInputContract.View> provideViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<PriceInputPresenter> priceInputPresenterProvider;

  private MembersInjector<PriceInputActivity> priceInputActivityMembersInjector;

  private DaggerPriceInputComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order because the presenter factory and the members injector capture
   * the current field values; placing them earlier would pass null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = PriceInputModule_ProvideViewFactory.create(builder.priceInputModule);

    // Copies builder.appComponent once, then queries orderRepository() on each get(); a null
    // return throws NullPointerException with the message below.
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

    // With the no-op members injector, nothing is field-injected into the presenter. Providers are
    // passed positionally in the order PriceInputPresenter_Factory.create declares.
    this.priceInputPresenterProvider =
        PriceInputPresenter_Factory.create(
            MembersInjectors.<PriceInputPresenter>noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.priceInputActivityMembersInjector =
        PriceInputActivity_MembersInjector.create(priceInputPresenterProvider);
  }

  /**
   * Delegates to the injector assembled once in initialize.
   */
  @Override
  public void inject(PriceInputActivity activity) {
    priceInputActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceInputModule priceInputModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before AppComponent and throws IllegalStateException naming whichever is
     * missing first.
     */
    public PriceInputComponent build() {
      if (priceInputModule == null) {
        throw new IllegalStateException(PriceInputModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceInputComponent(this);
    }

    /**
     * Null is rejected immediately; calling again replaces the stored module.
     */
    public Builder priceInputModule(PriceInputModule priceInputModule) {
      this.priceInputModule = Preconditions.checkNotNull(priceInputModule);
      return this;
    }

    /**
     * The same rule holds for AppComponent, which each forwarding factory copies when initialize
     * runs.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
