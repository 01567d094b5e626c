/*
 * Fetches the privacy config on an IO thread and hands the raw string to the view on the main
 * thread, along with the requested page type; errors are only logged.
 */
package com.syrelio.driver.module.privacy

import com.socks.library.KLog
import com.syrelio.driver.common.BasePresenter
import com.syrelio.driver.config.H5Type
import com.syrelio.driver.data.config.ConfigRepository
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PrivacyPresenter @Inject constructor(private val mView: PrivacyContract.View,
                                           private val configRepository: ConfigRepository) : BasePresenter(), PrivacyContract.Presenter {
    init {
        // Registering with the view during construction is how PrivacyFragment gets its presenter.
        mView.setPresenter(this)
    }

    override fun getPrivacyUrl(type: H5Type) {
        configRepository.privacy
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.navigationWeb(type, it)
                }, {
                    KLog.e(it)
                })
    }
}
