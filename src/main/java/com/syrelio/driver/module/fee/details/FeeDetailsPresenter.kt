/*
 * A presenter for the fee details view that keeps only that view and registers itself with it in
 * init.
 */
package com.syrelio.driver.module.fee.details

import com.syrelio.driver.common.BasePresenter
import javax.inject.Inject

/**
 * 费用明细由页面参数带入，无需请求；创建时把自己交给页面
 */
class FeeDetailsPresenter @Inject constructor(

        val mView: FeeDetailsContract.View

) : BasePresenter(), FeeDetailsContract.Presenter {

    init {
        mView.setPresenter(this)
    }
}
