/*
 * Each get() builds a new EvaluationPresenter and keeps nothing, so any sharing of presenters must
 * come from whatever wraps this factory. The view and the repository are taken from their
 * providers on every call, in that order.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates EvaluationPresenter from the view and repository providers, then runs the members
 * injector on the new object.
 */
public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  private final MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector;

  private final Provider<EvaluationContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public EvaluationPresenter_Factory(
      MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector,
      Provider<EvaluationContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.evaluationPresenterMembersInjector = evaluationPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EvaluationPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after the injector runs. With the
    // no-op injector that DaggerEvaluationComponent passes, the presenter comes back unchanged.
    return MembersInjectors.injectMembers(
        evaluationPresenterMembersInjector,
        new EvaluationPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static entry point used by the component. It only stores the three arguments.
   */
  public static Factory<EvaluationPresenter> create(
      MembersInjector<EvaluationPresenter> evaluationPresenterMembersInjector,
      Provider<EvaluationContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EvaluationPresenter_Factory(
        evaluationPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
