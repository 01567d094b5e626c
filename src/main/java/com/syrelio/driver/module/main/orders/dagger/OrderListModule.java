/*
 * Keeps the view given to its constructor and returns that same object from the provides method
 * every time. The fragment creates this module in onAttach, so the component never constructs a
 * view itself.
 */
package com.syrelio.driver.module.main.orders.dagger;

import com.syrelio.driver.module.main.orders.OrderListContract;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the fragment itself as OrderListContract.View.
 */
@Module
public class OrderListModule {

    private OrderListContract.View mView;

    public OrderListModule(OrderListContract.View view) {
        mView = view;
    }

    @Provides
    OrderListContract.View provideOrderListContractView() {
        return mView;
    }
}
