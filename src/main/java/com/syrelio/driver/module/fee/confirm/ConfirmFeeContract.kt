/*
 * Declares the fee-confirmation contract: the view shows payment, fee details and the cash state,
 * and the presenter takes both order UUIDs, then starts payment or confirms the bill.
 */
package com.syrelio.driver.module.fee.confirm

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView
import com.syrelio.driver.data.entity.FareEntity

interface ConfirmFeeContract {
    interface View : IBaseView<Presenter> {
        fun setPresenter(presenter: Presenter)

        fun showPayment()

        fun changeSuccess(joinState: Int)

        fun feeDetails(fareEntity: FareEntity)

        fun finishCurrentPage()

        fun showCash(on: Boolean)
    }

    interface Presenter : IBasePresenter {
        fun setOrderUuid(mainOrderUuid: String,orderUuid:String)

        fun startPay()

        /**
         * highway, baggage and other are separate amounts sent along with joinState.
         */
        fun confirmBill(joinState: Int, highway: Double, baggage: Double, other: Double)
    }
}
