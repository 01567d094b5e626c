/*
 * Wires the volume screen's object graph. A Builder collects a VolumeModule and an AppComponent,
 * and build() refuses to continue if either is unset. The constructor then runs initialize() once
 * to chain the providers together: UserRepository comes from the AppComponent and the view from
 * the module, and both feed the VolumePresenter factory. That factory's provider in turn feeds the
 * fragment's members injector, which inject() uses to fill a VolumeFragment.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeContract;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeFragment;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.volume.VolumePresenter;
import com.syrelio.driver.module.main.mine.setting.volume.VolumePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerVolumeComponent implements VolumeComponent {
  private MembersInjector<VolumeFragment> volumeFragmentMembersInjector;

  private Provider<VolumePresenter> volumePresenterProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VolumeContract.View> provideVolumeContractViewProvider;

  private DaggerVolumeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Delegates to the parent component on every get(); a null repository from it becomes a
    // NullPointerException with the message below rather than being passed on to the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideVolumeContractViewProvider =
        VolumeModule_ProvideVolumeContractViewFactory.create(builder.volumeModule);

    // The no-op members injector means the presenter receives everything through its constructor
    // and no fields are set after construction.
    this.volumePresenterProvider =
        VolumePresenter_Factory.create(
            MembersInjectors.<VolumePresenter>noOp(),
            userRepositoryProvider,
            provideVolumeContractViewProvider);

    // Must be created last because it needs volumePresenterProvider, which itself needs the two
    // providers built above.
    this.volumeFragmentMembersInjector =
        VolumeFragment_MembersInjector.create(volumePresenterProvider);
  }

  @Override
  public void inject(VolumeFragment fragment) {
    volumeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private VolumeModule volumeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; calling build() without either one throws
     * IllegalStateException naming the missing type.
     */
    public VolumeComponent build() {
      if (volumeModule == null) {
        throw new IllegalStateException(VolumeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVolumeComponent(this);
    }

    public Builder volumeModule(VolumeModule volumeModule) {
      // Null is rejected at set time, so build() only sees null when this setter was never called.
      this.volumeModule = Preconditions.checkNotNull(volumeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
