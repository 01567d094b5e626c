/*
 * Fills CarpoolQueueFragment's mPresenter field from a provider, either through an injector
 * instance or the static helper. Each call takes a new get() from the provider, so whether the
 * presenter is shared depends on that provider.
 */
package com.syrelio.driver.module.main.home.queue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolQueueFragment_MembersInjector implements MembersInjector<CarpoolQueueFragment> {
  private final Provider<CarpoolQueuePresenter> mPresenterProvider;

  public CarpoolQueueFragment_MembersInjector(Provider<CarpoolQueuePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CarpoolQueueFragment> create(
      Provider<CarpoolQueuePresenter> mPresenterProvider) {
    return new CarpoolQueueFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CarpoolQueueFragment instance) {
    // A null target fails fast with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Does the same assignment without the null guard, so a null instance fails on the field write.
   */
  public static void injectMPresenter(CarpoolQueueFragment instance,
      Provider<CarpoolQueuePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
