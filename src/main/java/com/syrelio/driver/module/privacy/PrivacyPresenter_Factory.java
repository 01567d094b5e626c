/*
 * Builds a new PrivacyPresenter on every get by asking the view and ConfigRepository providers,
 * then running the given members injector on the fresh instance. Nothing is cached, so repeated
 * gets return distinct presenters.
 */
package com.syrelio.driver.module.privacy;

import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrivacyPresenter_Factory implements Factory<PrivacyPresenter> {
  private final MembersInjector<PrivacyPresenter> privacyPresenterMembersInjector;

  private final Provider<PrivacyContract.View> mViewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public PrivacyPresenter_Factory(
      MembersInjector<PrivacyPresenter> privacyPresenterMembersInjector,
      Provider<PrivacyContract.View> mViewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.privacyPresenterMembersInjector = privacyPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PrivacyPresenter get() {
    // The view provider is asked first, then the repository provider;
    // MembersInjectors.injectMembers returns the same instance after injecting it, and with the
    // no-op injector from DaggerPrivacyComponent the instance comes back unchanged.
    return MembersInjectors.injectMembers(
        privacyPresenterMembersInjector,
        new PrivacyPresenter(mViewProvider.get(), configRepositoryProvider.get()));
  }

  /**
   * Same as the constructor.
   */
  public static Factory<PrivacyPresenter> create(
      MembersInjector<PrivacyPresenter> privacyPresenterMembersInjector,
      Provider<PrivacyContract.View> mViewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PrivacyPresenter_Factory(
        privacyPresenterMembersInjector, mViewProvider, configRepositoryProvider);
  }
}
