/*
 * Pairs the fare check screen with its presenter: the View renders fares and reacts to
 * confirmation, and the Presenter fetches and confirms them.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderCostEntity;

/**
 * 费用核对：抵达后核对服务器计算的费用，确认后进入收款
 */
public interface PriceCheckContract {

    interface View extends IBaseView<Presenter> {
        //显示实时费用
        void showFare(OrderCostEntity entity);

        //确认费用成功
        void confirmSuccess(String uuid, Double totalFare);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Must be called before the fare requests, which use this id.
         */
        void setOrderUuid(String uuid);

        //获取实时费用
        void reqRealtimeFare();

        //确认费用
        void confirmFare();

        //计价规则
        String getPriceRules();
    }
}
