/*
 * Dagger factory for the local order source. It builds the instance with the no-argument
 * constructor and then runs the members injector to fill its SP field.
 */
package com.syrelio.driver.data.order.local;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderLocalSource_Factory implements Factory<OrderLocalSource> {
  private final MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector;

  public OrderLocalSource_Factory(MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector) {
    this.orderLocalSourceMembersInjector = orderLocalSourceMembersInjector;
  }

  @Override
  public OrderLocalSource get() {
    // Field injection runs only after construction, so mSP is set by the time get() returns but
    // not during the constructor.
    return MembersInjectors.injectMembers(
        orderLocalSourceMembersInjector, new OrderLocalSource());
  }

  /**
   * Static entry point that wraps the members injector for the component.
   */
  public static Factory<OrderLocalSource> create(
      MembersInjector<OrderLocalSource> orderLocalSourceMembersInjector) {
    return new OrderLocalSource_Factory(orderLocalSourceMembersInjector);
  }
}
