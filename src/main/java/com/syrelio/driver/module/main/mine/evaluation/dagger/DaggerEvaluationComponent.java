/*
 * Builds the objects that inject an EvaluationFragment. The Builder must receive both an
 * EvaluationModule and an AppComponent before build. initialize then wires the providers in
 * dependency order: view, repository, presenter, fragment injector. No provider caches, so each
 * inject call creates a new EvaluationPresenter, and the AppComponent is asked for the repository
 * each time a presenter is made.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationFragment;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationPresenter;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluationComponent implements EvaluationComponent {
  private Provider<EvaluationContract.View> provideEvaluationContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<EvaluationPresenter> evaluationPresenterProvider;

  private MembersInjector<EvaluationFragment> evaluationFragmentMembersInjector;

  private DaggerEvaluationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view comes from the module given to the builder, so it is the object passed to that
    // module's constructor.
    this.provideEvaluationContractViewProvider =
        EvaluationModule_ProvideEvaluationContractViewFactory.create(builder.evaluationModule);

    // This factory copies the AppComponent from the builder once, at initialize time, and waits
    // until a presenter is built to call userRepository. A null repository fails with the message
    // below.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // No fields are injected into the presenter itself. All its dependencies arrive through its
    // constructor.
    this.evaluationPresenterProvider =
        EvaluationPresenter_Factory.create(
            MembersInjectors.<EvaluationPresenter>noOp(),
            provideEvaluationContractViewProvider,
            userRepositoryProvider);

    // This is created last because it needs the presenter provider built above.
    this.evaluationFragmentMembersInjector =
        EvaluationFragment_MembersInjector.create(evaluationPresenterProvider);
  }

  @Override
  public void inject(EvaluationFragment fragment) {
    evaluationFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private EvaluationModule evaluationModule;

    private AppComponent appComponent;

    private Builder() {}

    public EvaluationComponent build() {
      // Both inputs are checked here, so a skipped setter fails at build rather than at the first
      // injection. The setters already reject null.
      if (evaluationModule == null) {
        throw new IllegalStateException(EvaluationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationComponent(this);
    }

    public Builder evaluationModule(EvaluationModule evaluationModule) {
      this.evaluationModule = Preconditions.checkNotNull(evaluationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
