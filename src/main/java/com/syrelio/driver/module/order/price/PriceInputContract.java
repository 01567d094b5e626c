/*
 * Contract for the fare entry screen. The presenter keeps the order uuid and sends the entered
 * fare and extra charge. The view is told when that update succeeded.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * 费用统计
 */

public interface PriceInputContract {

    interface View extends IBaseView<Presenter> {
        //更新费用成功
        void updateFareSuccess(String uuid, double fare, Double other);
    }

    interface Presenter extends IBasePresenter {
        //设置计价组件订单uuid
        void setOrderUuid(String uuid);

        //获取计价组件的订单uuid
        String getOrderUuid();

        void updateFare(double fare, Double other);
    }
}
