/*
 * Sets the injected presenter field of a FeedbackFragment, getting a fresh value from the provider
 * on each call.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackFragment_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // A null target is rejected with a clear message. The static injectMPresenter below makes no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject one field at a time.
   */
  public static void injectMPresenter(
      FeedbackFragment instance, Provider<FeedbackPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
