package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.module.order.cancel.OrderCancelContract;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the activity's own view so the presenter can take it through constructor injection.
 */
@Module
public class OrderCancelModule {

    /**
     * The view is set once in the constructor and is the same object for every request.
     */
    private OrderCancelContract.View mView;

    public OrderCancelModule(OrderCancelContract.View view) {
        mView = view;
    }

    @Provides
    OrderCancelContract.View provideOrderCancelContractView() {
        return mView;
    }

}
