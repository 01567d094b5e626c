/*
 * Fills the activity's presenter field from a provider. injectMembers rejects a null activity,
 * while the static injectMPresenter sets the field with no such check. Each call takes a new value
 * from the provider, whose scoping decides whether the presenter is shared.
 */
package com.syrelio.driver.module.order.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelActivity_MembersInjector implements MembersInjector<OrderCancelActivity> {
  private final Provider<OrderCancelPresenter> mPresenterProvider;

  public OrderCancelActivity_MembersInjector(Provider<OrderCancelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCancelActivity> create(
      Provider<OrderCancelPresenter> mPresenterProvider) {
    return new OrderCancelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(OrderCancelActivity instance,
      Provider<OrderCancelPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
