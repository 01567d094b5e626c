/*
 * Declares the two-way contract between the price selection screen and its presenter. The
 * presenter loads fares and payment config and reports results through the View callbacks, while
 * the View forwards clicks and lifecycle calls to the Presenter.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;

public interface PriceSelectContract {
    interface View extends IBaseView<Presenter> {
        void setTotalFare(Double totalFare);

        void receivedPay();

        void cashSuccess();

        void finishOrder();

        /**
         * Receives the driver pay config that the presenter's getSwitchConfig reads.
         */
        void paySwitch(ConfigValueEntity.DriverPayBean bean);

        void showErrorDialog();
    }

    interface Presenter extends IBasePresenter {
        void reqOrderDetail(boolean isBatch);

        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        void receiveCash();

        OrderCostEntity getOrderCostEntity();

        void getSwitchConfig();
    }
}
