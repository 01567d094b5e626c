/*
 * Assembles the objects used to inject a MessageFragment: a view from MessageModule, a
 * UserRepository taken from AppComponent, a presenter provider created from those two, and the
 * fragment injector built on that provider. The Builder must receive both the module and the
 * AppComponent before build. initialize creates the providers in that order because each takes the
 * earlier ones as arguments.
 */
package com.syrelio.driver.module.main.mine.message.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.message.MessageContract;
import com.syrelio.driver.module.main.mine.message.MessageFragment;
import com.syrelio.driver.module.main.mine.message.MessageFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.message.MessagePresenter;
import com.syrelio.driver.module.main.mine.message.MessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<MessageContract.View> provideMessageContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view provider goes back to the module each time, so it returns whatever view the module
    // was constructed with.
    this.provideMessageContractViewProvider =
        MessageModule_ProvideMessageContractViewFactory.create(builder.messageModule);

    // The AppComponent is captured from the builder here. The repository is looked up only when
    // this factory's get() runs, and a null result throws.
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

    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            MembersInjectors.<MessagePresenter>noOp(),
            provideMessageContractViewProvider,
            userRepositoryProvider);

    // This is created last because it depends on the presenter provider set just above.
    this.messageFragmentMembersInjector =
        MessageFragment_MembersInjector.create(messagePresenterProvider);
  }

  @Override
  public void inject(MessageFragment fragment) {
    messageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {}

    public MessageComponent build() {
      // A missing input stops build with an IllegalStateException naming the canonical class name
      // of the missing type.
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // Preconditions.checkNotNull rejects null here at once, before build is reached.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
