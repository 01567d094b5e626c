/*
 * Pairs the fee details view, which must accept its presenter, with a presenter that adds nothing
 * to IBasePresenter.
 */
package com.syrelio.driver.module.fee.details

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView

interface FeeDetailsContract {

    interface View : IBaseView<Presenter> {

        fun setPresenter(presenter: Presenter)

    }

    interface Presenter : IBasePresenter {


    }
}
