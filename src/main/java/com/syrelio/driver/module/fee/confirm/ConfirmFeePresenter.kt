/*
 * Drives the carpool fee confirmation screen: it registers itself with the view, loads the fare
 * items for the order set by setOrderUuid, and tells the view to show fee details, show a payment
 * step or close. setOrderUuid must run before subscribe or confirmBill, because both read the
 * lateinit order id. After the first subscribe, reloading happens only once startPay has set its
 * flag. confirmBill sends the highway, baggage and other amounts and reports either success or a
 * network error to the view.
 */
package com.syrelio.driver.module.fee.confirm

import com.socks.library.KLog
import com.syrelio.driver.R
import com.syrelio.driver.common.BasePresenter
import com.syrelio.driver.config.CarpoolStatus
import com.syrelio.driver.data.amap.AMapManager
import com.syrelio.driver.data.carpool.CarpoolRepository
import com.syrelio.driver.data.config.ConfigRepository
import com.syrelio.driver.data.order.OrderRepository
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ConfirmFeePresenter @Inject constructor(

        val mView: ConfirmFeeContract.View,

        val aMapManager: AMapManager,
        val carpoolRepository: CarpoolRepository,
        val orderRepository: OrderRepository,
        val configRepository: ConfigRepository

) : BasePresenter(), ConfirmFeeContract.Presenter {

    private var mainOrderUuid: String? = null
    /**
     * 拼车订单号
     */
    private lateinit var orderUuid: String

    /**
     * 是否已开始支付
     */
    private var mStartPay: Boolean = false

    init {
        mView.setPresenter(this)
    }

    override fun subscribe() {
        super.subscribe()

        // Later subscribes return early unless startPay was called, so the fetch below runs on the
        // first subscribe and then on every subscribe after payment has started.
        if (!mFirstSubscribe && !mStartPay) {
            return
        }


        mView.showCash(configRepository.getDriverPayConfig().join.isOn())

        // The fetch runs on the IO scheduler and results arrive on the main thread. Statuses other
        // than the two below only refresh the fee details, and errors are only logged.
        carpoolRepository.getFareItems(orderUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.feeDetails(it)
                    when (it.joinStatus) {
                        CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH -> {
                            mView.showPayment()
                        }
                        CarpoolStatus.CARPOOL_ORDER_JOIN_COMPLETE -> {
                            mView.finishCurrentPage()
                        }
                    }
                }, {
                    KLog.e(it)
                })
    }

    override fun unsubscribe() {
        super.unsubscribe()
    }

    override fun setOrderUuid(mainOrderUuid: String, orderUuid: String) {
        this.mainOrderUuid = mainOrderUuid
        this.orderUuid = orderUuid
    }


    override fun confirmBill(joinState: Int, highway: Double, baggage: Double, other: Double) {
        // The join state is sent as a flag: CARPOOL_ORDER_JOIN_CHILD_PAID sends 1, and any other
        // state sends 2.
        carpoolRepository.confirmBill(orderUuid, if (joinState == CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_PAID) 1 else 2, highway, baggage, other)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.changeSuccess(joinState)
                }, {
                    KLog.e(it)
                    showNetworkError(it, R.string.network_error, mView)
                })

    }


    override fun startPay() {
        mStartPay = true
    }

}
