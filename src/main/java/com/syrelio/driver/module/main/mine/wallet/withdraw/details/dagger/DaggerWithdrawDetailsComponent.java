/*
 * Builds the graph that injects a WithdrawDetailsPresenter into a WithdrawDetailsFragment. The
 * builder needs a WithdrawDetailsModule for the view and an AppComponent for the user repository.
 * initialize links these providers to the presenter factory and then to the fragment's members
 * injector, which inject uses for each fragment passed in.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsContract;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsFragment;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsPresenter;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawDetailsComponent implements WithdrawDetailsComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawDetailsContract.View> provideWithdrawDetailsContractViewProvider;

  private Provider<WithdrawDetailsPresenter> withdrawDetailsPresenterProvider;

  private MembersInjector<WithdrawDetailsFragment> withdrawDetailsFragmentMembersInjector;

  private DaggerWithdrawDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider field is built before the next one reads it; swapping the order would pass a
   * null provider into the factory.
   */
  private void initialize(final Builder builder) {

    // Delegates to AppComponent on every get, with no caching, and throws NullPointerException
    // with the message below if it returns null.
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

    this.provideWithdrawDetailsContractViewProvider =
        WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory.create(
            builder.withdrawDetailsModule);

    // Argument order differs from the wallet component: user repository first, then view. The noOp
    // injector adds no field injection to the presenter.
    this.withdrawDetailsPresenterProvider =
        WithdrawDetailsPresenter_Factory.create(
            MembersInjectors.<WithdrawDetailsPresenter>noOp(),
            userRepositoryProvider,
            provideWithdrawDetailsContractViewProvider);

    this.withdrawDetailsFragmentMembersInjector =
        WithdrawDetailsFragment_MembersInjector.create(withdrawDetailsPresenterProvider);
  }

  @Override
  public void inject(WithdrawDetailsFragment fragment) {
    withdrawDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WithdrawDetailsModule withdrawDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the class of whichever part is missing, with the
     * module checked first.
     */
    public WithdrawDetailsComponent build() {
      if (withdrawDetailsModule == null) {
        throw new IllegalStateException(
            WithdrawDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawDetailsComponent(this);
    }

    /**
     * Null is rejected at set time by checkNotNull, so build only has to catch parts that were
     * never set.
     */
    public Builder withdrawDetailsModule(WithdrawDetailsModule withdrawDetailsModule) {
      this.withdrawDetailsModule = Preconditions.checkNotNull(withdrawDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
