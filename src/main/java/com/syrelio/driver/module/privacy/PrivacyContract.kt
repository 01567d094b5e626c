/*
 * Pairs a presenter that fetches the URL config for a page type with a view that opens the web
 * page from the raw config string.
 */
package com.syrelio.driver.module.privacy

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView
import com.syrelio.driver.config.H5Type

interface PrivacyContract {
    interface Presenter : IBasePresenter {
        fun getPrivacyUrl(type: H5Type)
    }

    interface View : IBaseView<Presenter> {
        fun navigationWeb(type: H5Type, param: String)

        fun setPresenter(presenter: Presenter)
    }
}
