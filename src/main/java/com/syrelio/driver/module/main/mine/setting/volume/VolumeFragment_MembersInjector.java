/*
 * Writes a presenter from the provider into a VolumeFragment's field, with a null check only on
 * the instance path.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeFragment_MembersInjector implements MembersInjector<VolumeFragment> {
  private final Provider<VolumePresenter> mPresenterProvider;

  public VolumeFragment_MembersInjector(Provider<VolumePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VolumeFragment> create(
      Provider<VolumePresenter> mPresenterProvider) {
    return new VolumeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VolumeFragment instance) {
    // A null fragment throws NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      VolumeFragment instance, Provider<VolumePresenter> mPresenterProvider) {
    // Same write as injectMembers but with no null check, so a null instance fails at the field
    // access.
    instance.mPresenter = mPresenterProvider.get();
  }
}
