/*
 * Builds a new FeedbackPresenter on every get() from the view and repository providers, passes it
 * through the members injector and returns it. No instance is kept between calls.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<FeedbackContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // The constructor arguments are fetched first, and the injector runs only on the finished
    // object. With the no-op injector used by DaggerFeedbackComponent, the presenter comes back
    // untouched.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Stores the three arguments. The component calls this once, during setup.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
