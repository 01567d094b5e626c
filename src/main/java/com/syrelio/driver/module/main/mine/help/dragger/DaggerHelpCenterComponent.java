/*
 * Wires the help-center object graph. The builder needs a HelpCenterModule and an AppComponent,
 * and initialize chains the providers: the repositories come from the AppComponent, the view comes
 * from the module, the presenter factory combines them, and the fragment injector uses the
 * presenter provider. inject then fills a fragment's presenter field through that chain.
 */
package com.syrelio.driver.module.main.mine.help.dragger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.help.HelpCenterContract;
import com.syrelio.driver.module.main.mine.help.HelpCenterFragment;
import com.syrelio.driver.module.main.mine.help.HelpCenterFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.help.HelpCenterPresenter;
import com.syrelio.driver.module.main.mine.help.HelpCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpCenterComponent implements HelpCenterComponent {
  private MembersInjector<HelpCenterFragment> helpCenterFragmentMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HelpCenterContract.View> provideHelpCenterContractViewProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<HelpCenterPresenter> helpCenterPresenterProvider;

  private DaggerHelpCenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is built from ones assigned above it, so the presenter
   * provider needs the repository and view providers to exist first, and the fragment injector
   * needs the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The AppComponent is captured when initialize runs, so this provider keeps using the
          // component that was passed to the builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // The repository is requested from the AppComponent on every get. A null answer fails
            // here with a NullPointerException rather than reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideHelpCenterContractViewProvider =
        HelpCenterModule_ProvideHelpCenterContractViewFactory.create(builder.helpCenterModule);

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter gets no members injection after construction, so only its constructor
    // arguments are supplied.
    this.helpCenterPresenterProvider =
        HelpCenterPresenter_Factory.create(
            MembersInjectors.<HelpCenterPresenter>noOp(),
            userRepositoryProvider,
            provideHelpCenterContractViewProvider,
            configRepositoryProvider);

    this.helpCenterFragmentMembersInjector =
        HelpCenterFragment_MembersInjector.create(helpCenterPresenterProvider);
  }

  @Override
  public void inject(HelpCenterFragment fragment) {
    helpCenterFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HelpCenterModule helpCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before build. A missing one fails here with an
     * IllegalStateException, and a null passed to a setter fails there with a
     * NullPointerException.
     */
    public HelpCenterComponent build() {
      if (helpCenterModule == null) {
        throw new IllegalStateException(
            HelpCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpCenterComponent(this);
    }

    public Builder helpCenterModule(HelpCenterModule helpCenterModule) {
      this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
