/*
 * Wires the code screen. The Builder collects a CodeModule and an AppComponent, initialize()
 * builds the provider chain once, and inject() hands the fragment to a members injector that
 * obtains its presenter. SP, UserRepository and ConfigRepository are fetched from AppComponent on
 * each request through small adapter factories, and the view comes from CodeModule. Order inside
 * initialize() matters: each provider must exist before the factory that takes it is created, or a
 * null would be captured.
 */
package com.syrelio.driver.module.account.code.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.code.CodeContract;
import com.syrelio.driver.module.account.code.CodeFragment;
import com.syrelio.driver.module.account.code.CodeFragment_MembersInjector;
import com.syrelio.driver.module.account.code.CodePresenter;
import com.syrelio.driver.module.account.code.CodePresenter_Factory;
import com.syrelio.driver.module.account.code.CodePresenter_MembersInjector;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerCodeComponent implements CodeComponent {
  private Provider<SP> spProvider;

  private MembersInjector<CodePresenter> codePresenterMembersInjector;

  private Provider<CodeContract.View> provideCodeContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<CodePresenter> codePresenterProvider;

  private MembersInjector<CodeFragment> codeFragmentMembersInjector;

  private DaggerCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Asks AppComponent for SP on every get() and turns a null result into a NullPointerException
    // carrying the message shown.
    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Built before the presenter factory, which receives it as its first argument.
    this.codePresenterMembersInjector = CodePresenter_MembersInjector.create(spProvider);

    // builder.codeModule cannot be null here because build() has already checked it.
    this.provideCodeContractViewProvider =
        CodeModule_ProvideCodeContractViewFactory.create(builder.codeModule);

    // Same adapter pattern as SP; whether repositories are shared is decided by AppComponent, not
    // here.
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

    // Comes after all four providers it takes; the argument order must match
    // CodePresenter_Factory.create.
    this.codePresenterProvider =
        CodePresenter_Factory.create(
            codePresenterMembersInjector,
            provideCodeContractViewProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    // Built last because it needs the presenter provider; inject() reuses this single injector for
    // every fragment.
    this.codeFragmentMembersInjector = CodeFragment_MembersInjector.create(codePresenterProvider);
  }

  @Override
  public void inject(CodeFragment codeFragment) {
    codeFragmentMembersInjector.injectMembers(codeFragment);
  }

  public static final class Builder {
    private CodeModule codeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with IllegalStateException naming
     * its class, instead of later inside a provider.
     */
    public CodeComponent build() {
      if (codeModule == null) {
        throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCodeComponent(this);
    }

    public Builder codeModule(CodeModule codeModule) {
      // Null is rejected at set time, so build() sees null only when the setter was never called.
      this.codeModule = Preconditions.checkNotNull(codeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
