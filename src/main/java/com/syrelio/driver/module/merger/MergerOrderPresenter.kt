/*
 * Loads the merged orders for the stored ids and passes them to the view. setOrderUuids must be
 * called before subscribe, because the request reads the ids at that moment. A failed request
 * shows a network error through the view instead.
 */
package com.syrelio.driver.module.merger

import com.syrelio.driver.R
import com.syrelio.driver.common.BasePresenter
import com.syrelio.driver.data.carpool.CarpoolRepository
import com.zenmevex.utils.RxUtil
import javax.inject.Inject

/**
 * 按推送来的订单号从服务器取合并在一起的订单，只在第一次 subscribe 时取
 */
class MergerOrderPresenter @Inject constructor(
        val mView: MergerOrderContract.View,
        val carpoolRepository: CarpoolRepository
) : BasePresenter(), MergerOrderContract.Presenter {

    private var orderUuids: Array<String> = arrayOf()

    override fun setOrderUuids(orderUuids: Array<String>) {
        this.orderUuids = orderUuids
    }

    override fun subscribe() {
        super.subscribe()
        if (!mFirstSubscribe) {
            return
        }
        // The list goes to showOrders as received, so its order becomes the order of the cards.
        mSubscriptions.add(carpoolRepository.getOrderList(orderUuids)
                .compose(RxUtil.applySchedulers())
                .subscribe({ mView.showOrders(it) }, { showNetworkError(it, R.string.network_error, mView) }))
    }
}
