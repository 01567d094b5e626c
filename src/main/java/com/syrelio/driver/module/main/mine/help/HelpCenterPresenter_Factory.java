/*
 * Builds HelpCenterPresenter instances. get takes a user repository, a view and a config
 * repository from their providers, calls the constructor, then runs the members injector on the
 * new object and returns it. create is a static shortcut to the constructor.
 */
package com.syrelio.driver.module.main.mine.help;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  /**
   * This injector runs after construction. DaggerHelpCenterComponent passes a no-op injector,
   * because all of the presenter's dependencies arrive through its constructor.
   */
  private final MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HelpCenterContract.View> viewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public HelpCenterPresenter_Factory(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.helpCenterPresenterMembersInjector = helpCenterPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    // Each get creates a new presenter and asks every provider again, so no instance is reused
    // between calls here.
    return MembersInjectors.injectMembers(
        helpCenterPresenterMembersInjector,
        new HelpCenterPresenter(
            userRepositoryProvider.get(), viewProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<HelpCenterPresenter> create(
      MembersInjector<HelpCenterPresenter> helpCenterPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new HelpCenterPresenter_Factory(
        helpCenterPresenterMembersInjector,
        userRepositoryProvider,
        viewProvider,
        configRepositoryProvider);
  }
}
