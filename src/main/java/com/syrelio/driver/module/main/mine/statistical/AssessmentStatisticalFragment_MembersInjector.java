/*
 * Fills the presenter field of an AssessmentStatisticalFragment from a provider. injectMembers
 * rejects a null fragment and takes a new value from the provider on each call. injectMPresenter
 * sets the same field without that null check.
 */
package com.syrelio.driver.module.main.mine.statistical;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentStatisticalFragment_MembersInjector
    implements MembersInjector<AssessmentStatisticalFragment> {
  private final Provider<AssessmentStatisticalPresenter> mPresenterProvider;

  public AssessmentStatisticalFragment_MembersInjector(
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AssessmentStatisticalFragment> create(
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    return new AssessmentStatisticalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AssessmentStatisticalFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private field directly, which works only because this class sits in the
    // fragment's package.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      AssessmentStatisticalFragment instance,
      Provider<AssessmentStatisticalPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
