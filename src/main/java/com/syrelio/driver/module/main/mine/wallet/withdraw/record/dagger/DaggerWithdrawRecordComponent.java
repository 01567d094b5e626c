/*
 * Wires the withdraw-record fragment to its presenter. The Builder collects a
 * WithdrawRecordModule, which supplies the view, and an AppComponent, which supplies the
 * UserRepository. build then runs initialize, which chains the repository and view providers into
 * the presenter provider and that provider into the fragment's members injector. inject only hands
 * the fragment to that injector, so it works only on a component that build returned.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordContract;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordFragment;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordPresenter;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawRecordComponent implements WithdrawRecordComponent {
  /**
   * Does not hold a repository itself; each get asks the parent AppComponent again.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawRecordContract.View> provideWithdrawRecordContractViewProvider;

  private MembersInjector<WithdrawRecordFragment> withdrawRecordFragmentMembersInjector;

  private Provider<WithdrawRecordPresenter> withdrawRecordPresenterProvider;

  private DaggerWithdrawRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous Factory copies builder.appComponent into its own field when initialize runs,
    // so calling a Builder setter after build has no effect on it; a null return from
    // userRepository() makes checkNotNull throw with the message below.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideWithdrawRecordContractViewProvider =
        WithdrawRecordModule_ProvideWithdrawRecordContractViewFactory.create(
            builder.withdrawRecordModule);

    // The presenter provider is assigned inside the argument so the field and the injector share
    // one instance; the repository and view providers must already be set above, because create
    // receives their current values and would otherwise get null. The no-op injector means nothing
    // is set on the presenter after construction.
    this.withdrawRecordFragmentMembersInjector =
        WithdrawRecordFragment_MembersInjector.create(
            withdrawRecordPresenterProvider =
                WithdrawRecordPresenter_Factory.create(
                    MembersInjectors.noOp(),
                    userRepositoryProvider,
                    provideWithdrawRecordContractViewProvider));
  }

  @Override
  public void inject(WithdrawRecordFragment fragment) {
    // Delegates entirely to the fragment injector built in initialize.
    withdrawRecordFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WithdrawRecordModule withdrawRecordModule;
    private AppComponent appComponent;
    private Builder() {
    }

    /**
     * The module is checked first, so with both parts missing the message names only
     * WithdrawRecordModule.
     */
    public WithdrawRecordComponent build() {
      if (withdrawRecordModule == null) {
        throw new IllegalStateException(WithdrawRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawRecordComponent(this);
    }

    public Builder withdrawRecordModule(WithdrawRecordModule withdrawRecordModule) {
      // A null module is rejected here, at the setter, rather than later in build.
      this.withdrawRecordModule = Preconditions.checkNotNull(withdrawRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
