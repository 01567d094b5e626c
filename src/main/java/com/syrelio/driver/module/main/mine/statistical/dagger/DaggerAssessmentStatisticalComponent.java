/*
 * Builds the object graph for the assessment statistics fragment: a Builder collects the module
 * and AppComponent, initialize wires providers from them, and inject uses the result to fill the
 * fragment's fields. The user repository comes from AppComponent and the contract view from the
 * module. Both feed the presenter factory, whose provider the fragment's members injector calls on
 * each inject.
 */
package com.syrelio.driver.module.main.mine.statistical.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalContract;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalFragment;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalPresenter;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAssessmentStatisticalComponent implements AssessmentStatisticalComponent {

    private MembersInjector<AssessmentStatisticalFragment> assessmentStatisticalFragmentMembersInjector;

    private Provider<AssessmentStatisticalPresenter> assessmentStatisticalPresenterProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<AssessmentStatisticalContract.View> provideAssessmentStatisticalContractViewProvider;

    private DaggerAssessmentStatisticalComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters here: each provider must exist before the one that takes it, so the repository
     * and view providers come first, then the presenter factory, then the fragment injector.
     */
    private void initialize(final Builder builder) {

        this.userRepositoryProvider = new Factory<UserRepository>() {

            // Copied from the builder when this provider is created, so later changes to the
            // builder do not reach it.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {

                // Asked on every get, so each call goes back to AppComponent; a null result throws
                // instead of reaching the presenter.
                return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        this.provideAssessmentStatisticalContractViewProvider =
                AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory.create(builder.assessmentStatisticalModule);
        this.assessmentStatisticalPresenterProvider =
                AssessmentStatisticalPresenter_Factory.create(
                        MembersInjectors.<AssessmentStatisticalPresenter>noOp(),
                        userRepositoryProvider,
                        provideAssessmentStatisticalContractViewProvider);
        this.assessmentStatisticalFragmentMembersInjector =
                AssessmentStatisticalFragment_MembersInjector.create(assessmentStatisticalPresenterProvider);
    }

    @Override
    public void inject(AssessmentStatisticalFragment assessmentStatisticalFragment) {

        assessmentStatisticalFragmentMembersInjector.injectMembers(assessmentStatisticalFragment);
    }

    public static final class Builder {

        private AssessmentStatisticalModule assessmentStatisticalModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both parts are required; building without either throws IllegalStateException naming the
         * missing class, so set both before calling build.
         */
        public AssessmentStatisticalComponent build() {

            if (assessmentStatisticalModule == null) {
                throw new IllegalStateException(AssessmentStatisticalModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerAssessmentStatisticalComponent(this);
        }

        public Builder assessmentStatisticalModule(AssessmentStatisticalModule assessmentStatisticalModule) {

            // A null module is rejected at once with a NullPointerException, not later at build
            // time.
            this.assessmentStatisticalModule = Preconditions.checkNotNull(assessmentStatisticalModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {

            // Same rule for AppComponent: null throws here.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    
}
