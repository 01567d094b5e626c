/*
 * Dagger Factory for MessagePresenter. Each get builds a new presenter from the view and
 * repository providers, then runs the members injector on it and returns it.
 */
package com.syrelio.driver.module.main.mine.message;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  /**
   * Applies any field or method injection to the presenter after the constructor has run.
   */
  private final MembersInjector<MessagePresenter> messagePresenterMembersInjector;

  private final Provider<MessageContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public MessagePresenter_Factory(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.messagePresenterMembersInjector = messagePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MessagePresenter get() {
    // The constructor arguments are resolved first, then members injection runs on the new object,
    // and that same object is returned.
    return MembersInjectors.injectMembers(
        messagePresenterMembersInjector,
        new MessagePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * Static helper that wraps the three dependencies in a new factory.
   */
  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> messagePresenterMembersInjector,
      Provider<MessageContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new MessagePresenter_Factory(
        messagePresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
