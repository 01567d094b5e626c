/*
 * Creates AssessmentStatisticalPresenter objects for the injection graph. get() takes a
 * UserRepository and a view from its providers and constructs a new presenter with them. It passes
 * that presenter through the members injector before returning it, so each call yields a distinct
 * instance.
 */
package com.syrelio.driver.module.main.mine.statistical;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AssessmentStatisticalPresenter_Factory
    implements Factory<AssessmentStatisticalPresenter> {
  private final MembersInjector<AssessmentStatisticalPresenter>
      assessmentStatisticalPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AssessmentStatisticalContract.View> viewProvider;

  public AssessmentStatisticalPresenter_Factory(
      MembersInjector<AssessmentStatisticalPresenter>
          assessmentStatisticalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    this.assessmentStatisticalPresenterMembersInjector =
        assessmentStatisticalPresenterMembersInjector;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AssessmentStatisticalPresenter get() {
    // Constructor arguments are resolved only now, so each presenter gets whatever the providers
    // return at the moment of this get() call.
    return MembersInjectors.injectMembers(
        assessmentStatisticalPresenterMembersInjector,
        new AssessmentStatisticalPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point a component uses instead of the constructor; it only stores the three
   * arguments and resolves nothing until get() is called.
   */
  public static Factory<AssessmentStatisticalPresenter> create(
      MembersInjector<AssessmentStatisticalPresenter>
          assessmentStatisticalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AssessmentStatisticalContract.View> viewProvider) {
    return new AssessmentStatisticalPresenter_Factory(
        assessmentStatisticalPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
