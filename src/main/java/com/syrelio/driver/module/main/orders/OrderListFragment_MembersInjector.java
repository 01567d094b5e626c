/*
 * A new presenter is asked from the provider on each injectMembers call, after a null fragment is
 * rejected with NullPointerException. The static injectMPresenter makes the same assignment
 * without the null check. DaggerOrderListComponent builds this with the presenter factory, so
 * every injected fragment gets its own presenter.
 */
package com.syrelio.driver.module.main.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets OrderListFragment's presenter field from the provider.
 */
public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  public OrderListFragment_MembersInjector(Provider<OrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListFragment> create(Provider<OrderListPresenter> mPresenterProvider) {
    return new OrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(OrderListFragment instance, Provider<OrderListPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
