/*
 * Builds a new MergerOrderPresenter on each get. It fetches the view and the repository from their
 * providers, passes them to the constructor, then runs the members injector over the new object.
 * create only forwards to the constructor and checks nothing, so a null provider fails only when
 * get runs.
 */
package com.syrelio.driver.module.merger;

import com.syrelio.driver.data.carpool.CarpoolRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MergerOrderPresenter_Factory implements Factory<MergerOrderPresenter> {
  private final MembersInjector<MergerOrderPresenter> mergerOrderPresenterMembersInjector;

  private final Provider<MergerOrderContract.View> mViewProvider;

  private final Provider<CarpoolRepository> carpoolRepositoryProvider;

  public MergerOrderPresenter_Factory(
      MembersInjector<MergerOrderPresenter> mergerOrderPresenterMembersInjector,
      Provider<MergerOrderContract.View> mViewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    this.mergerOrderPresenterMembersInjector = mergerOrderPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.carpoolRepositoryProvider = carpoolRepositoryProvider;
  }

  @Override
  public MergerOrderPresenter get() {
    // Arguments are evaluated left to right, so the view is fetched before the repository, and a
    // failing view provider means the repository is never requested. injectMembers returns the
    // same presenter after running the injector; with the no-op injector the components pass in,
    // nothing further is set on it.
    return MembersInjectors.injectMembers(
        mergerOrderPresenterMembersInjector,
        new MergerOrderPresenter(mViewProvider.get(), carpoolRepositoryProvider.get()));
  }

  public static Factory<MergerOrderPresenter> create(
      MembersInjector<MergerOrderPresenter> mergerOrderPresenterMembersInjector,
      Provider<MergerOrderContract.View> mViewProvider,
      Provider<CarpoolRepository> carpoolRepositoryProvider) {
    return new MergerOrderPresenter_Factory(
        mergerOrderPresenterMembersInjector, mViewProvider, carpoolRepositoryProvider);
  }
}
