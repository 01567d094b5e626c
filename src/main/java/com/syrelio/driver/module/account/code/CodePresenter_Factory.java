/*
 * Creates CodePresenter instances. get() pulls the view, user repository and config repository
 * from their providers and calls the constructor. It then runs the members injector, so the
 * field-injected SP is set before the presenter is returned. Every get() builds a new presenter,
 * and create only wraps the four inputs.
 */
package com.syrelio.driver.module.account.code;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CodePresenter_Factory implements Factory<CodePresenter> {
  private final MembersInjector<CodePresenter> codePresenterMembersInjector;

  private final Provider<CodeContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public CodePresenter_Factory(
      MembersInjector<CodePresenter> codePresenterMembersInjector,
      Provider<CodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.codePresenterMembersInjector = codePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public CodePresenter get() {
    // Constructor injection runs before field injection, so mSP is still null inside the
    // CodePresenter constructor. The provider order matches the constructor's parameter order.
    return MembersInjectors.injectMembers(
        codePresenterMembersInjector,
        new CodePresenter(
            viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<CodePresenter> create(
      MembersInjector<CodePresenter> codePresenterMembersInjector,
      Provider<CodeContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // The arguments are stored as given; nothing is resolved until get() is called.
    return new CodePresenter_Factory(
        codePresenterMembersInjector, viewProvider, userRepositoryProvider, configRepositoryProvider);
  }
}
