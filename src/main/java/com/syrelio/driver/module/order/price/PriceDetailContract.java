/*
 * Declares the contract for the price detail screen. The view receives an OrderCostEntity to
 * display. The presenter holds an order uuid, offers three fare requests and returns the price
 * rules text.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderCostEntity;

/**
 * 计价详情
 */

public interface PriceDetailContract {

    interface View extends IBaseView<Presenter> {

        //设置
        void setDisplay(OrderCostEntity realTimePrice);

    }

    interface Presenter extends IBasePresenter {

        //设置计价组件订单uuid
        void setOrderUuid(String uuid);

        //获取计价组件的订单uuid
        String getOrderUuid();

        //执行订单详情
        void getRealtimeFare();

        //订单详情(app调用)
        void reqOrderFare();

        //行程明细
        void reqFareItems();

        /**
         * Returns the rules text directly to the caller instead of pushing it to the view.
         */
        String getPriceRules();
    }
}
