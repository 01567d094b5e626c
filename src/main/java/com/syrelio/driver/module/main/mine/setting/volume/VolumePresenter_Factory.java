/*
 * Builds VolumePresenter instances on demand. Each get() pulls a UserRepository and a
 * VolumeContract.View from the held providers and passes them to the presenter's constructor. It
 * then runs the members injector on the new object before returning it, so every call yields a
 * fresh presenter. The static create method is how the component wires this factory with its three
 * dependencies.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VolumePresenter_Factory implements Factory<VolumePresenter> {
  private final MembersInjector<VolumePresenter> volumePresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<VolumeContract.View> viewProvider;

  public VolumePresenter_Factory(
      MembersInjector<VolumePresenter> volumePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    this.volumePresenterMembersInjector = volumePresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VolumePresenter get() {
    // Both providers are asked at call time, so the presenter gets whatever they return at this
    // moment; member injection runs only after construction finishes.
    return MembersInjectors.injectMembers(
        volumePresenterMembersInjector,
        new VolumePresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<VolumePresenter> create(
      MembersInjector<VolumePresenter> volumePresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<VolumeContract.View> viewProvider) {
    return new VolumePresenter_Factory(
        volumePresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
