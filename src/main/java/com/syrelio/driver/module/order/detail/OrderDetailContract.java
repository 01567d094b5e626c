/*
 * Shared detail-screen contract plus a router that picks the follow-up page from an order's
 * status. Callers pass the whole order, and open reads its id and status, and for finished orders
 * also its cost items, total fare and trip type.
 */
package com.syrelio.driver.module.order.detail;

import android.content.Context;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.config.OrderStatus;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.syrelio.driver.module.order.price.PriceSelectActivity;

/**
 * 订单详情页的公共契约，各类订单详情的视图以此为泛型参数
 */
public interface OrderDetailContract {

    /**
     * Adds nothing to IBasePresenter; it only gives detail presenters a common type.
     */
    interface Presenter extends IBasePresenter {
    }

    /**
     * 按订单状态打开它的页面：乘客上车前取消订单，行程中看实时计价，抵达后出租车录入费用、其他核对费用，
     * 费用确认后收款，完成后看计价详情；其他状态不打开页面
     */
    static void open(Context context, OrderEntity order) {
        // A status that matches no case falls to default and nothing opens, so a new status needs
        // its own case to get a page.
        switch (order.status) {
            case OrderStatus.WAIT_BEGIN_APPOINTMENT:
            case OrderStatus.WAIT_ARRIVE_ORIGIN:
            case OrderStatus.WAIT_PASSENGER_GET_ON:
                OrderCancelActivity.actionStart(context, order.uuid);
                break;
            case OrderStatus.DEPART:
                // While the trip is running, no cost object is passed, so the price page gets only
                // the order id.
                PriceDetailActivity.actionStart(context, order.uuid, null);
                break;
            case OrderStatus.ARRIVE_DEST:
                // When AppConfig reports taxi mode, the driver types in the fare; otherwise the
                // check page opens.
                if (AppConfig.isTaxi()) {
                    PriceInputActivity.start(context, order.uuid, null);
                } else {
                    PriceCheckActivity.actionStart(context, order.uuid);
                }
                break;
            case OrderStatus.FARE_CONFIRM:
                PriceSelectActivity.actionStart(context, order.uuid);
                break;
            case OrderStatus.COMPLETE_WITHOUT_EVALUATE:
            case OrderStatus.COMPLETE:
                // A finished order already carries its cost items, total and trip type, so these
                // are bundled into an OrderCostEntity for the detail page.
                PriceDetailActivity.actionStart(context, order.uuid,
                        new OrderCostEntity(order.orderCostItemBean, order.totalFare, order.typeTrip));
                break;
            default:
                break;
        }
    }
}
