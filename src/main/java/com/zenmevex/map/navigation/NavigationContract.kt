/*
 * Pairs the navigation view's operations (routing to end points, drawing circle or polygon fences,
 * ending a trip) with the presenter's resume and pause hooks.
 */
package com.zenmevex.map.navigation

import com.amap.api.maps.model.LatLng

interface NavigationContract {

    interface View {
        fun navigation(endList: Collection<LatLng>)
        fun showRoundFence(radius: Int, latLng: LatLng)
        fun navigationComplete()
        fun showPolygon(listLatLng: List<String>)
    }

    interface Presenter {
        fun onResume()
        fun onPause()
    }
}
