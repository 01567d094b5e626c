/*
 * Supplies MergerOrderActivity with a MergerOrderPresenter built from a MergerOrderModule, which
 * provides the view, and an AppComponent, which provides the CarpoolRepository. The Builder
 * requires both parts before build. initialize chains the view and repository providers into
 * MergerOrderPresenter_Factory, whose provider feeds MergerOrderActivity_MembersInjector. None of
 * these providers caches, so each inject call sets the activity's mPresenter to a newly
 * constructed presenter.
 */
package com.syrelio.driver.module.merger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMergerOrderComponent implements MergerOrderComponent {
  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<MergerOrderContract.View> provideMergerOrderContractView$swift_driver_ZenmeVexDriverReleaseProvider;

  private MembersInjector<MergerOrderActivity> mergerOrderActivityMembersInjector;

  private Provider<MergerOrderPresenter> mergerOrderPresenterProvider;

  private DaggerMergerOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMergerOrderContractView$swift_driver_ZenmeVexDriverReleaseProvider =
        MergerOrderModule_ProvideMergerOrderContractView$swift_driver_ZenmeVexDriverReleaseFactory.create(
            builder.mergerOrderModule);

    // Reads carpoolRepository() from the captured AppComponent on every get, and throws with the
    // message below if that returns null.
    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.carpoolRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both providers are assigned above before being passed in here. Their order, view then
    // repository, matches the parameter order of MergerOrderPresenter_Factory, and swapping them
    // would not compile. The presenter provider field is set inline but is read only through the
    // injector.
    this.mergerOrderActivityMembersInjector =
        MergerOrderActivity_MembersInjector.create(
            mergerOrderPresenterProvider =
                MergerOrderPresenter_Factory.create(
                    MembersInjectors.noOp(),
                    provideMergerOrderContractView$swift_driver_ZenmeVexDriverReleaseProvider,
                    carpoolRepositoryProvider));
  }

  @Override
  public void inject(MergerOrderActivity activity) {
    // A null activity makes the injector throw NullPointerException before any presenter is built.
    mergerOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MergerOrderModule mergerOrderModule;
    private AppComponent appComponent;
    private Builder() {
    }

    /**
     * The module is checked first, so with both parts missing the message names only
     * MergerOrderModule.
     */
    public MergerOrderComponent build() {
      if (mergerOrderModule == null) {
        throw new IllegalStateException(MergerOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMergerOrderComponent(this);
    }

    public Builder mergerOrderModule(MergerOrderModule mergerOrderModule) {
      this.mergerOrderModule = Preconditions.checkNotNull(mergerOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
