/*
 * Contract between the merged-orders screen and its presenter: the presenter receives the merged
 * order ids and hands the fetched orders back through showOrders.
 */
package com.syrelio.driver.module.merger

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView
import com.syrelio.driver.data.entity.CarpoolOrderEntity

interface MergerOrderContract {

    interface View : IBaseView<Presenter> {

        // 展示合并在一起的订单
        fun showOrders(orders: List<CarpoolOrderEntity>)
    }

    interface Presenter : IBasePresenter {

        // 设置合并在一起的订单号
        fun setOrderUuids(orderUuids: Array<String>)
    }
}
