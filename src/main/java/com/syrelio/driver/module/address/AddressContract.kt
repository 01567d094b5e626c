/*
 * Declares how the address fragment and its presenter talk: the view shows results and the city,
 * and the presenter searches and reads or stores the chosen address.
 */
package com.syrelio.driver.module.address

import com.syrelio.driver.common.i.IBasePresenter
import com.syrelio.driver.common.i.IBaseView
import com.syrelio.driver.module.vo.AddressVO

interface AddressContract {

    interface View : IBaseView<Presenter> {
        fun showAddress(vos: List<AddressVO>)

        fun setCity(city:String)

        fun setPresenter(presenter: Presenter)
    }

    interface Presenter : IBasePresenter {
        fun search(keyword: String)

        fun cacheAddress(vo: AddressVO)

        fun getCacheAddress(): AddressVO?

        fun onCreate()

        fun onDestroy()
    }
}
