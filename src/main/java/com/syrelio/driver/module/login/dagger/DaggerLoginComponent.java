/*
 * Wires the login screen's object graph: the builder collects a LoginModule and an AppComponent,
 * and initialize turns them into providers for SP, the view, both repositories and LoginPresenter.
 * inject hands a LoginFragment to its members injector, which gets its presenter from
 * loginPresenterProvider. Providers are built in dependency order, so each one is set before a
 * later one captures it.
 */
package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginContract;
import com.syrelio.driver.module.login.LoginFragment;
import com.syrelio.driver.module.login.LoginFragment_MembersInjector;
import com.syrelio.driver.module.login.LoginPresenter;
import com.syrelio.driver.module.login.LoginPresenter_Factory;
import com.syrelio.driver.module.login.LoginPresenter_MembersInjector;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<SP> spProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginContract.View> provideLoginContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers backed by AppComponent capture builder.appComponent once and call it on every get;
    // a null result from AppComponent fails with the message below instead of being injected.
    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must come after spProvider, which it captures; moving it earlier would hand it a null
    // provider.
    this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(spProvider);

    this.provideLoginContractViewProvider =
        LoginModule_ProvideLoginContractViewFactory.create(builder.loginModule);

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

    // Combines the members injector with the three providers above. No scoping wrapper is applied
    // here, so each get builds a fresh presenter.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector,
            provideLoginContractViewProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginFragment fragment) {
    loginFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and AppComponent are required; build throws IllegalStateException naming
     * whichever is still unset, checking loginModule first.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * A null module is rejected at once by Preconditions.checkNotNull; the setter returns the
     * builder so calls can be chained.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
