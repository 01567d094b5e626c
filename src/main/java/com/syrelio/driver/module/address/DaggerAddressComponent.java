/*
 * Builds the address screen's dependencies and injects them into AddressActivity. The Builder
 * collects an AddressModule and an AppComponent, and build() stops if either one is missing. The
 * constructor links the providers once, in initialize(). The module supplies the view,
 * AppComponent supplies the repository and the map manager, the presenter factory combines them,
 * and the activity's injector pulls from that factory each time inject() is called.
 */
package com.syrelio.driver.module.address;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.duty.DutyRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddressComponent implements AddressComponent {
  /**
   * Gives the view held by the AddressModule to the presenter factory.
   */
  private Provider<AddressContract.View> provideAddressContractView$swift_driver_ZenmeVexDriverReleaseProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<AddressPresenter> addressPresenterProvider;

  private MembersInjector<AddressActivity> addressActivityMembersInjector;

  private DaggerAddressComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is assigned before the factory that takes it, because the
   * factories capture the provider references at creation. If the order changed, a factory would
   * capture a field that is still null and fail on its first get().
   */
  private void initialize(final Builder builder) {
    this.provideAddressContractView$swift_driver_ZenmeVexDriverReleaseProvider =
        AddressModule_ProvideAddressContractView$swift_driver_ZenmeVexDriverReleaseFactory
            .create(builder.addressModule);
    // Adapts AppComponent.dutyRepository() to a Provider. The component is asked again on every
    // get(), and a null result fails at that point, not when the component is built.
    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The same adapter for AppComponent.amapManager(), with the same null check on each get().
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The members injector is a no-op, so the presenter needs nothing beyond the view, the
    // repository and the map manager.
    this.addressPresenterProvider =
        AddressPresenter_Factory.create(
            MembersInjectors.<AddressPresenter>noOp(),
            provideAddressContractView$swift_driver_ZenmeVexDriverReleaseProvider,
            dutyRepositoryProvider,
            amapManagerProvider);
    // The activity's injector receives only the presenter provider, so the presenter is the only
    // thing this graph can put into the activity.
    this.addressActivityMembersInjector =
        AddressActivity_MembersInjector.create(addressPresenterProvider);
  }

  @Override
  public void inject(AddressActivity activity) {
    addressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddressModule addressModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. Checking them here means a missing one fails at build() and names
     * its class, instead of showing up later as a null inside a provider.
     */
    public AddressComponent build() {
      if (addressModule == null) {
        throw new IllegalStateException(AddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressComponent(this);
    }

    public Builder addressModule(AddressModule addressModule) {
      // Null is rejected here in the setter, so build()'s null checks only catch setters that were
      // never called.
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
