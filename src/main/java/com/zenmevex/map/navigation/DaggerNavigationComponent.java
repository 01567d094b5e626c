/*
 * Wires the navigation screen: the module supplies the view, the presenter factory builds a
 * presenter from it, and the members injector puts that presenter into the fragment's field. The
 * Builder must receive the module before build, which otherwise throws IllegalStateException. No
 * provider caches its result, so each inject call asks the module for the view again and creates a
 * new presenter.
 */
package com.zenmevex.map.navigation;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNavigationComponent implements NavigationComponent {
  private Provider<NavigationContract.View> provideNavigationContractView$swift_driver_ZenmeVexDriverReleaseProvider;

  private Provider<NavigationPresenter> navigationPresenterProvider;

  private MembersInjector<NavigationFragment> navigationFragmentMembersInjector;

  private DaggerNavigationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each provider is built from the one before it: first the view,
   * then the presenter, then the injector.
   */
  private void initialize(final Builder builder) {
    this.provideNavigationContractView$swift_driver_ZenmeVexDriverReleaseProvider =
        NavigationModule_ProvideNavigationContractView$swift_driver_ZenmeVexDriverReleaseFactory
            .create(builder.navigationModule);
    this.navigationPresenterProvider =
        NavigationPresenter_Factory.create(
            provideNavigationContractView$swift_driver_ZenmeVexDriverReleaseProvider);
    this.navigationFragmentMembersInjector =
        NavigationFragment_MembersInjector.create(navigationPresenterProvider);
  }

  @Override
  public void inject(NavigationFragment navigationFragment) {
    navigationFragmentMembersInjector.injectMembers(navigationFragment);
  }

  public static final class Builder {
    private NavigationModule navigationModule;

    private Builder() {}

    public NavigationComponent build() {
      if (navigationModule == null) {
        throw new IllegalStateException(NavigationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNavigationComponent(this);
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      // A null module is refused at once by checkNotNull, rather than later in build.
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }
  }
}
