/*
 * Builds the driver-center component. The Builder collects an AppComponent, which is required, and
 * a DriverCenterModule, which is accepted and then dropped. build() checks that the AppComponent
 * was set before creating the component. The component's inject call hands the view to a members
 * injector that sets nothing on it.
 */
package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.account.center.DriverCenterContract;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerDriverCenterComponent implements DriverCenterComponent {
  private DaggerDriverCenterComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DriverCenterContract.View driverCenterFragment) {
    MembersInjectors.<DriverCenterContract.View>noOp().injectMembers(driverCenterFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * appComponent(...) must be called before build; otherwise this throws IllegalStateException
     * naming the AppComponent class.
     */
    public DriverCenterComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverCenterComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder driverCenterModule(DriverCenterModule driverCenterModule) {
      // The argument is only checked for null; the component keeps no reference to it, so the
      // module's stored view is never read.
      Preconditions.checkNotNull(driverCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent fails here at once, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
