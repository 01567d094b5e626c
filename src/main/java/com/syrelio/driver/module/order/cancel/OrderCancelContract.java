/*
 * Contract for the driver cancelling an order. The presenter holds the order id, loads the cancel
 * explanation and the list of reasons, and submits the chosen reason text. The view shows both and
 * is given the cancelled order's id on success.
 */
package com.syrelio.driver.module.order.cancel;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.CancelDesVO;
import com.syrelio.driver.module.vo.CancelReasonVO;

import java.util.List;

/**
 * 司机订单取消
 */
public interface OrderCancelContract {

    interface View extends IBaseView<Presenter> {
        //取消原因列表
        void showCancelMsg(List<CancelReasonVO> list);

        //取消成功
        void cancelSuccess(String uuid);

        //取消说明
        void showCancelDes(CancelDesVO vo);
    }

    interface Presenter extends IBasePresenter {
        void setOrderUuid(String orderUuid);

        String getOrderUuid();

        //获取取消说明
        void reqCancelDes();

        //获取取消原因
        void reqCancelMsg();

        //提交取消
        void submitCancel(String content);
    }
}
