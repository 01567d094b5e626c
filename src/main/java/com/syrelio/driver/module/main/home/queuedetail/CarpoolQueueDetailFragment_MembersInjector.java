/*
 * Sets the fragment's presenter field from a provider. injectMembers does it for a whole fragment,
 * and a static helper does it for that single field.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarpoolQueueDetailFragment_MembersInjector implements MembersInjector<CarpoolQueueDetailFragment> {
  private final Provider<CarpoolQueueDetailPresenter> mCarpoolQueueDetailPresenterProvider;

  public CarpoolQueueDetailFragment_MembersInjector(
      Provider<CarpoolQueueDetailPresenter> mCarpoolQueueDetailPresenterProvider) {
    this.mCarpoolQueueDetailPresenterProvider = mCarpoolQueueDetailPresenterProvider;
  }

  public static MembersInjector<CarpoolQueueDetailFragment> create(
      Provider<CarpoolQueueDetailPresenter> mCarpoolQueueDetailPresenterProvider) {
    return new CarpoolQueueDetailFragment_MembersInjector(mCarpoolQueueDetailPresenterProvider);
  }

  @Override
  public void injectMembers(CarpoolQueueDetailFragment instance) {
    // A null fragment fails at once, with a message, instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCarpoolQueueDetailPresenter = mCarpoolQueueDetailPresenterProvider.get();
  }

  /**
   * Takes a fresh value from the provider on every call rather than reusing one.
   */
  public static void injectMCarpoolQueueDetailPresenter(
      CarpoolQueueDetailFragment instance,
      Provider<CarpoolQueueDetailPresenter> mCarpoolQueueDetailPresenterProvider) {
    instance.mCarpoolQueueDetailPresenter = mCarpoolQueueDetailPresenterProvider.get();
  }
}
