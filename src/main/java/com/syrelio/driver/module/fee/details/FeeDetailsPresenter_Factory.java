/*
 * Creates a new FeeDetailsPresenter from the view provider on every get(), then runs the members
 * injector on it. Because the presenter's init block calls setPresenter on the view, each get()
 * also registers another presenter with that view.
 */
package com.syrelio.driver.module.fee.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeeDetailsPresenter_Factory implements Factory<FeeDetailsPresenter> {
  private final MembersInjector<FeeDetailsPresenter> feeDetailsPresenterMembersInjector;

  private final Provider<FeeDetailsContract.View> mViewProvider;

  public FeeDetailsPresenter_Factory(
      MembersInjector<FeeDetailsPresenter> feeDetailsPresenterMembersInjector,
      Provider<FeeDetailsContract.View> mViewProvider) {
    this.feeDetailsPresenterMembersInjector = feeDetailsPresenterMembersInjector;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public FeeDetailsPresenter get() {
    // By the time member injection runs, the presenter is already attached to the view, because
    // attachment happens in its constructor.
    return MembersInjectors.injectMembers(
        feeDetailsPresenterMembersInjector, new FeeDetailsPresenter(mViewProvider.get()));
  }

  public static Factory<FeeDetailsPresenter> create(
      MembersInjector<FeeDetailsPresenter> feeDetailsPresenterMembersInjector,
      Provider<FeeDetailsContract.View> mViewProvider) {
    return new FeeDetailsPresenter_Factory(feeDetailsPresenterMembersInjector, mViewProvider);
  }
}
