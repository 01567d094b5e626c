package com.syrelio.driver.module.order.detail;

import com.syrelio.driver.common.i.IBasePresenter;

/**
 * 订单详情页的公共契约，各类订单详情的视图以此为泛型参数
 */
public interface OrderDetailContract {

    interface Presenter extends IBasePresenter {
    }
}
