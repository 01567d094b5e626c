/*
 * Searches AMap points of interest for a keyword within the current city and turns each hit into
 * an AddressVO for the view. The city starts as the last known location's city on first subscribe
 * and changes when a UIEvent of type 1000 arrives over EventBus. The chosen address is read from
 * and written to DutyRepository, and EventBus registration spans onCreate to onDestroy.
 */
package com.syrelio.driver.module.address

import androidx.fragment.app.Fragment
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.syrelio.driver.common.BasePresenter
import com.syrelio.driver.data.amap.AMapManager
import com.syrelio.driver.data.duty.DutyRepository
import com.syrelio.driver.event.UIEvent
import com.syrelio.driver.module.vo.AddressVO
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddressPresenter @Inject constructor(private val mView: AddressContract.View,
                                           private val dutyRepository: DutyRepository,
                                           private val aMapManager: AMapManager)
    : BasePresenter(), AddressContract.Presenter {

    /**
     * Registers itself with the view at construction, which is how the fragment gets its
     * presenter.
     */
    init {
        mView.setPresenter(this)
    }

    /**
     * Must be set by the first subscribe or by a city event before search runs, or reading it
     * throws.
     */
    private lateinit var city: String

    private var query: PoiSearch.Query? = null
    override fun onCreate() {
        EventBus.getDefault().register(this)
    }

    override fun subscribe() {
        super.subscribe()
        if (mFirstSubscribe) {
            //第一次初始化
            val aMapLocation = aMapManager.getLastLocation()
            city = aMapLocation!!.city
            mView.setCity(city)
        }
    }


    override fun search(keyword: String) {
        // Each search asks for the first page of at most 10 results, limited to the city; a new
        // keyword replaces the stored query.
        query = PoiSearch.Query(keyword, null, city)
        query?.apply {
            cityLimit = true
            pageNum = 1
            pageSize = 10
        }
        // The view must be a Fragment, since the search uses its context.
        val poiSearch = PoiSearch((mView as Fragment).context, query)
        poiSearch.searchPOIAsyn()   //搜索位置
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiItemSearched(poiItem: PoiItem?, p1: Int) {

            }

            override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
                // Only code 1000 updates the list; any other code leaves the previous results
                // showing.
                if (code == 1000) {
                    val addressVOS = arrayListOf<AddressVO>()
                    val pois = poiResult!!.pois
                    // No hits still reaches showAddress with an empty list, which clears the
                    // screen.
                    if (!pois.isEmpty()) {
                        for (poiItem in pois) {
                            val addressVO = AddressVO()
                            addressVO.address = poiItem.title   //地址名称
                            addressVO.addressDetail = poiItem.snippet   //地址解释
                            val latLonPoint = poiItem.latLonPoint   //经纬度
                            addressVO.lat = latLonPoint.latitude
                            addressVO.lng = latLonPoint.longitude
                            addressVOS.add(addressVO)
                        }
                    }
                    mView.showAddress(addressVOS)
                }

            }

        })
    }

    override fun cacheAddress(vo: AddressVO) {
        dutyRepository.cacheAddress(vo)
    }

    override fun getCacheAddress(): AddressVO? {
        return dutyRepository.getCacheAddress()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UIEvent) {
        // Only type 1000 is handled, and its obj1 must be a String city name; with
        // ThreadMode.MAIN, setCity runs on the main thread.
        when (event.type) {
            1000 -> {
                city = event.obj1 as String
                mView.setCity(city)
            }
        }
    }
}
