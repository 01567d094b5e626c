/*
 * Pairs the city picker's presenter and view: the presenter loads the opened cities, and the view
 * shows that list and the current location city, which may be null.
 */
package com.syrelio.driver.module.city

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView
import com.syrelio.driver.data.entity.OpenedEntity

interface SelectCityContract {

    interface Presenter : IBasePresenter {

        fun getOpenedCity()
    }

    interface View : IBaseView<Presenter> {

        fun setPresenter(presenter: SelectCityContract.Presenter)

        fun showCity(vos: List<OpenedEntity>)

        fun showLocation(city: String?)
    }
}
