package com.syrelio.driver.module.main.orders;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import java.util.List;

/**
 * Contract between the order list tab and its presenter.
 */
public interface OrderListContract {
    interface View extends IBaseView<Presenter> {
        /**
         * noMore tells that the list holds every order the server has.
         */
        void setList(List<OrderSummaryVO> list, boolean noMore);

        /**
         * Adds a page to the shown list; noMore has the same meaning as in setList.
         */
        void appendList(List<OrderSummaryVO> list, boolean noMore);

        void setListFailed();

        /**
         * Takes the uuid of the main order, not of the tapped passenger order.
         */
        void openCarpoolOrder(String mainOrderUuid);

        void openOrder(OrderEntity order);
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();

        void openOrder(OrderSummaryVO order);
    }
}
