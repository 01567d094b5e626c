/*
 * Loads the opened-city list from ConfigRepository off the main thread, pushes it to the view, and
 * shows the last known location city. The constructor registers the presenter with the view, so
 * the view has a presenter as soon as injection finishes.
 */
package com.syrelio.driver.module.city

import com.syrelio.driver.common.BasePresenter
import com.syrelio.driver.data.amap.AMapManager
import com.syrelio.driver.data.config.ConfigRepository
import com.syrelio.driver.data.entity.OpenedEntity
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class SelectCityPresenter @Inject
constructor(private val mView: SelectCityContract.View,
            private val configRepository: ConfigRepository,
            private val aMapManager: AMapManager): BasePresenter(), SelectCityContract.Presenter {

    init {
        mView.setPresenter(this)
    }

    override fun subscribe() {
        super.subscribe()
        // The location is read from aMapManager.lastLocation only while mFirstSubscribe is true; a
        // null city hides the label.
        if (mFirstSubscribe) {
            mView.showLocation(aMapManager.lastLocation.city)
        }
    }

    override fun getOpenedCity() {
        configRepository.openedCity
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<List<OpenedEntity>> { mView.showCity(it) }, GetOpenedCityErrorAction)
    }
}
