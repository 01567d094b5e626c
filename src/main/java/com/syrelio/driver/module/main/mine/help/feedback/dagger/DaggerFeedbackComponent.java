/*
 * Wires the objects needed to inject a FeedbackFragment: a view from FeedbackModule, a
 * UserRepository from AppComponent, a presenter built from both, and the fragment injector that
 * uses that presenter. initialize sets them up in that order because each provider takes the
 * earlier ones as arguments. No provider caches, so every inject call makes a new
 * FeedbackPresenter.
 */
package com.syrelio.driver.module.main.mine.help.feedback.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackContract;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackFragment;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackPresenter;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<FeedbackContract.View> provideFeedbackContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module passed to the builder supplies the view. FeedbackFragment constructs that module
    // with itself.
    this.provideFeedbackContractViewProvider =
        FeedbackModule_ProvideFeedbackContractViewFactory.create(builder.feedbackModule);

    // The AppComponent is copied from the builder into this anonymous factory. The factory asks it
    // for the repository on every get() and throws if the answer is null.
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

    // The presenter has no field injection, so a no-op injector is passed and everything comes in
    // through the constructor.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.<FeedbackPresenter>noOp(),
            provideFeedbackContractViewProvider,
            userRepositoryProvider);

    this.feedbackFragmentMembersInjector =
        FeedbackFragment_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackFragment fragment) {
    // Each call replaces the fragment's mPresenter with a newly built presenter.
    feedbackFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    public FeedbackComponent build() {
      // build stops unless both setters were called. The setters themselves reject null, so a
      // missing value here means a setter was skipped.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
