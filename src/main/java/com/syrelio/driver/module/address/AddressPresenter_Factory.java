/*
 * Builds a new AddressPresenter on every get(). It takes the view, the duty repository and the map
 * manager from their providers, in constructor order, and then runs the members injector on the
 * new instance. The factory keeps no instance, so any sharing between presenters can only come
 * from objects that the providers themselves reuse.
 */
package com.syrelio.driver.module.address;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.duty.DutyRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> addressPresenterMembersInjector;

  private final Provider<AddressContract.View> mViewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public AddressPresenter_Factory(
      MembersInjector<AddressPresenter> addressPresenterMembersInjector,
      Provider<AddressContract.View> mViewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    this.addressPresenterMembersInjector = addressPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public AddressPresenter get() {
    // Constructor injection comes first and member injection second. DaggerAddressComponent passes
    // a no-op injector, so the presenter's dependencies come only from these three constructor
    // arguments.
    return MembersInjectors.injectMembers(
        addressPresenterMembersInjector,
        new AddressPresenter(
            mViewProvider.get(), dutyRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> addressPresenterMembersInjector,
      Provider<AddressContract.View> mViewProvider,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new AddressPresenter_Factory(
        addressPresenterMembersInjector, mViewProvider, dutyRepositoryProvider, aMapManagerProvider);
  }
}
