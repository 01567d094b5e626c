/*
 * Builds the fee details screen's dependencies. The Builder takes a FeeDetailsModule and an
 * AppComponent, and build() fails if either one is missing. initialize() then passes the module's
 * view provider to the presenter factory, and that factory to the activity's members injector.
 * inject() gives the activity a presenter created from the module's view alone.
 */
package com.syrelio.driver.module.fee.details;

import com.syrelio.driver.common.dagger.AppComponent;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeeDetailsComponent implements FeeDetailsComponent {
  private Provider<FeeDetailsContract.View> provideFeeDetailsContractView$swift_driver_ZenmeVexDriverReleaseProvider;

  private Provider<FeeDetailsPresenter> feeDetailsPresenterProvider;

  private MembersInjector<FeeDetailsActivity> feeDetailsActivityMembersInjector;

  private DaggerFeeDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view provider is assigned before the presenter factory that captures it, and the factory
   * before the injector that captures it. Reversing either step would store a null provider.
   */
  private void initialize(final Builder builder) {
    this.provideFeeDetailsContractView$swift_driver_ZenmeVexDriverReleaseProvider =
        FeeDetailsModule_ProvideFeeDetailsContractView$swift_driver_ZenmeVexDriverReleaseFactory
            .create(builder.feeDetailsModule);
    // The presenter's only dependency is the view, and its member injection is a no-op.
    this.feeDetailsPresenterProvider =
        FeeDetailsPresenter_Factory.create(
            MembersInjectors.<FeeDetailsPresenter>noOp(),
            provideFeeDetailsContractView$swift_driver_ZenmeVexDriverReleaseProvider);
    this.feeDetailsActivityMembersInjector =
        FeeDetailsActivity_MembersInjector.create(feeDetailsPresenterProvider);
  }

  @Override
  public void inject(FeeDetailsActivity activity) {
    feeDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeeDetailsModule feeDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are checked here, so a Builder with a setter never called fails at build() with
     * that class's name.
     */
    public FeeDetailsComponent build() {
      if (feeDetailsModule == null) {
        throw new IllegalStateException(FeeDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeeDetailsComponent(this);
    }

    public Builder feeDetailsModule(FeeDetailsModule feeDetailsModule) {
      this.feeDetailsModule = Preconditions.checkNotNull(feeDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
