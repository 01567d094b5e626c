/*
 * Wires the queue-detail fragment's dependencies. build() first checks that both the queue-detail
 * module and the app-wide component were supplied. initialize() then chains providers so the
 * presenter is made from the view supplied by the module and from the carpool and user
 * repositories fetched from the app component. inject() hands a fragment to a members injector
 * that fills it from the presenter provider. The repositories are requested from the app component
 * each time a provider's get() runs, and a null repository fails at once with a
 * NullPointerException instead of reaching the presenter.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCarpoolQueueDetailComponent implements CarpoolQueueDetailComponent {
  private Provider<CarpoolQueueDetailContract.View> provideQueueDetailContractViewProvider;

  private Provider<CarpoolRepository> carpoolRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<CarpoolQueueDetailPresenter> carpoolQueueDetailPresenterProvider;

  private MembersInjector<CarpoolQueueDetailFragment> carpoolQueueDetailFragmentMembersInjector;

  private DaggerCarpoolQueueDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is created before the presenter factory that takes it, and
   * the presenter provider before the fragment injector. Reordering would pass still-null
   * providers into those factories.
   */
  private void initialize(final Builder builder) {

    this.provideQueueDetailContractViewProvider =
        CarpoolQueueDetailModule_ProvideQueueDetailContractViewFactory.create(
            builder.carpoolQueueDetailModule);

    this.carpoolRepositoryProvider =
        new Factory<CarpoolRepository>() {
          // Each repository provider keeps its own reference to the app component and asks it
          // again on every get(), so no repository instance is cached here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CarpoolRepository get() {
            return Preconditions.checkNotNull(
                appComponent.carpoolRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.carpoolQueueDetailPresenterProvider =
        CarpoolQueueDetailPresenter_Factory.create(
            MembersInjectors.<CarpoolQueueDetailPresenter>noOp(),
            provideQueueDetailContractViewProvider,
            carpoolRepositoryProvider,
            userRepositoryProvider);

    this.carpoolQueueDetailFragmentMembersInjector =
        CarpoolQueueDetailFragment_MembersInjector.create(carpoolQueueDetailPresenterProvider);
  }

  @Override
  public void inject(CarpoolQueueDetailFragment fragment) {
    // Fills the fragment's injected fields using the presenter provider built in initialize().
    carpoolQueueDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CarpoolQueueDetailModule carpoolQueueDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before build(), and a missing one throws IllegalStateException
     * naming the absent type. For example, builder().appComponent(c).build() fails because the
     * module was never set.
     */
    public CarpoolQueueDetailComponent build() {
      if (carpoolQueueDetailModule == null) {
        throw new IllegalStateException(
            CarpoolQueueDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCarpoolQueueDetailComponent(this);
    }

    public Builder carpoolQueueDetailModule(CarpoolQueueDetailModule carpoolQueueDetailModule) {
      // Null is rejected when it is set, so build()'s null checks only catch a setter that was
      // never called.
      this.carpoolQueueDetailModule = Preconditions.checkNotNull(carpoolQueueDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
