/*
 * Builds the object graph that gives a MyWalletFragment its presenter. The builder collects a
 * MyWalletModule, which supplies the fragment as the view, and an AppComponent, which supplies the
 * user and config repositories. initialize chains these providers into the presenter factory and
 * wraps that in the fragment's members injector. inject hands a fragment to that injector, so each
 * call asks the chain for a presenter.
 */
package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.MyWalletContract;
import com.syrelio.driver.module.main.mine.wallet.MyWalletFragment;
import com.syrelio.driver.module.main.mine.wallet.MyWalletFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.MyWalletPresenter;
import com.syrelio.driver.module.main.mine.wallet.MyWalletPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMyWalletComponent implements MyWalletComponent {
  private Provider<MyWalletContract.View> provideMyWalletContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<MyWalletPresenter> myWalletPresenterProvider;

  private MembersInjector<MyWalletFragment> myWalletFragmentMembersInjector;

  private DaggerMyWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order: the presenter factory and the injector read earlier
   * provider fields when they are created, and moving a line above the one it reads would hand
   * them null.
   */
  private void initialize(final Builder builder) {

    this.provideMyWalletContractViewProvider =
        MyWalletModule_ProvideMyWalletContractViewFactory.create(builder.myWalletModule);

    // Looks the repository up on the AppComponent on each get instead of caching it; a null result
    // throws NullPointerException with the message below.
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

    // The noOp injector means the presenter gets no field injection after construction; the three
    // providers go in the order the factory takes them: view, user repository, config repository.
    this.myWalletPresenterProvider =
        MyWalletPresenter_Factory.create(
            MembersInjectors.<MyWalletPresenter>noOp(),
            provideMyWalletContractViewProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    this.myWalletFragmentMembersInjector =
        MyWalletFragment_MembersInjector.create(myWalletPresenterProvider);
  }

  @Override
  public void inject(MyWalletFragment fragment) {
    myWalletFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MyWalletModule myWalletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with IllegalStateException naming its
     * class, before any provider is built.
     */
    public MyWalletComponent build() {
      if (myWalletModule == null) {
        throw new IllegalStateException(MyWalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletComponent(this);
    }

    public Builder myWalletModule(MyWalletModule myWalletModule) {
      this.myWalletModule = Preconditions.checkNotNull(myWalletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
