/*
 * Wires the withdraw screen's object graph. Builder collects a WithdrawModule and an AppComponent,
 * the constructor runs initialize to chain the providers together, and inject passes a
 * WithdrawFragment to the fragment members injector. Values from AppComponent are fetched on each
 * get rather than at build time, and the view comes from the module. None of the providers caches,
 * so every injection asks WithdrawPresenter_Factory for a new presenter.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawContract;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawFragment;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawPresenter;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawPresenter_Factory;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawPresenter_MembersInjector;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawComponent implements WithdrawComponent {
  private Provider<WithdrawContract.View> provideWithdrawalContractViewProvider;

  private Provider<SP> spProvider;

  private MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawPresenter> withdrawPresenterProvider;

  private MembersInjector<WithdrawFragment> withdrawFragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already rejected a missing
   * module or app component.
   */
  private DaggerWithdrawComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from ones assigned above it: the presenter
   * factory must follow its three inputs, and the fragment injector must come last.
   */
  private void initialize(final Builder builder) {

    // The anonymous class copies builder.appComponent when it is created, so later changes to the
    // builder do not reach it.
    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            // A null from appComponent.sp() throws a NullPointerException with this message when
            // get runs, not when the component is built.
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Member injection of the presenter needs only the SP provider; the repository and the view
    // reach it through the constructor instead.
    this.withdrawPresenterMembersInjector = WithdrawPresenter_MembersInjector.create(spProvider);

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

    this.provideWithdrawalContractViewProvider =
        WithdrawModule_ProvideWithdrawalContractViewFactory.create(builder.withdrawModule);

    this.withdrawPresenterProvider =
        WithdrawPresenter_Factory.create(
            withdrawPresenterMembersInjector, userRepositoryProvider, provideWithdrawalContractViewProvider);

    this.withdrawFragmentMembersInjector = WithdrawFragment_MembersInjector.create(withdrawPresenterProvider);
  }

  @Override
  public void inject(WithdrawFragment withdrawFragment) {
    withdrawFragmentMembersInjector.injectMembers(withdrawFragment);
  }

  public static final class Builder {
    private WithdrawModule withdrawModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called first. For example, a builder given only an AppComponent
     * fails the module check and throws IllegalStateException naming WithdrawModule.
     */
    public WithdrawComponent build() {
      if (withdrawModule == null) {
        throw new IllegalStateException(WithdrawModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawComponent(this);
    }

    public Builder withdrawModule(WithdrawModule withdrawModule) {
      // Null is rejected here at once, so build sees null only when this setter was never called.
      this.withdrawModule = Preconditions.checkNotNull(withdrawModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
