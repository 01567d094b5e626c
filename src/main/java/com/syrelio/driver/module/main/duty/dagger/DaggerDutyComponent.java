/*
 * Builds the object graph that injects a DutyFragment. The builder collects a DutyModule and an
 * AppComponent, construction wires every provider once, and each inject call hands the fragment to
 * an injector that obtains a DutyPresenter through those providers. The view binding comes from
 * the module. The duty, order and user repositories, the map manager and the config repository are
 * fetched from the AppComponent each time a provider's get runs. Both builder setters must be
 * called before build, or build throws IllegalStateException.
 */
package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.duty.DutyContract;
import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.module.main.duty.DutyFragment_MembersInjector;
import com.syrelio.driver.module.main.duty.DutyPresenter;
import com.syrelio.driver.module.main.duty.DutyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDutyComponent implements DutyComponent {
  private Provider<AMapManager> amapManagerProvider;
  private Provider<ConfigRepository> configRepositoryProvider;
  private Provider<DutyRepository> dutyRepositoryProvider;
  private Provider<DutyContract.View> provideDutyContractViewProvider;
  private MembersInjector<DutyFragment> dutyFragmentMembersInjector;
  private Provider<DutyPresenter> dutyPresenterProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;

  private DaggerDutyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. DutyPresenter_Factory.create receives the field
   * values as they stand at that moment, so a provider assigned after that call would be passed in
   * as null.
   */
  private void initialize(final Builder builder) {
    this.provideDutyContractViewProvider =
        DutyModule_ProvideDutyContractViewFactory.create(builder.dutyModule);
    // Each anonymous factory keeps its own reference to the AppComponent and asks it again on
    // every get, so nothing is cached here. A null from the component throws NullPointerException
    // with the given message instead of reaching the presenter.
    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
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
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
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
    // MembersInjectors.noOp() means no fields of the presenter are injected after construction.
    // The six providers are passed in the order the factory's create parameters expect, so
    // reordering them here would mismatch types or swap same-typed arguments.
    this.dutyPresenterProvider =
        DutyPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideDutyContractViewProvider,
            dutyRepositoryProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider,
            configRepositoryProvider);
    // The injector holds only the presenter provider, and no caching wrapper is applied to that
    // provider here.
    this.dutyFragmentMembersInjector =
        DutyFragment_MembersInjector.create(dutyPresenterProvider);
  }

  /**
   * initialize runs inside the constructor, so the injector always exists by the time any caller
   * can reach this method.
   */
  @Override
  public void inject(DutyFragment fragment) {
    dutyFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DutyModule dutyModule;

    private Builder() {}

    /**
     * The module is checked before the component, so when neither setter was called the error
     * message names DutyModule.
     */
    public DutyComponent build() {
      if (dutyModule == null) {
        throw new IllegalStateException(DutyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDutyComponent(this);
    }

    /**
     * Both setters reject null at once, so the checks in build only catch a setter that was never
     * called.
     */
    public Builder dutyModule(DutyModule dutyModule) {
      this.dutyModule = Preconditions.checkNotNull(dutyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
