/*
 * Passes map events from the default EventBus on to the navigation view, and is subscribed only
 * between onResume and onPause. Events are delivered on the main thread and dispatched by type;
 * other types are ignored.
 */
package com.zenmevex.map.navigation

import com.amap.api.maps.model.LatLng
import com.zenmevex.map.event.MapEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

/**
 * Hands the map events sent to the map on to the navigation view while it is shown.
 */
class NavigationPresenter @Inject constructor(private val mView: NavigationContract.View) : NavigationContract.Presenter {

    override fun onResume() {
        // The check keeps a second onResume from registering this presenter twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapEvent(event: MapEvent) {
        when (event.type) {
            // Each type carries its payload in any1 and any2 with a fixed shape: a collection of
            // points to navigate, an Int and a point for a round fence, a list of strings for a
            // polygon. The casts are unchecked, so a payload of the wrong type fails here.
            MapEvent.NAVIGATION_START -> mView.navigation(event.any1 as Collection<LatLng>)
            MapEvent.NAVIGATION_COMPLETE -> mView.navigationComplete()
            MapEvent.FENCE_ROUND -> mView.showRoundFence(event.any1 as Int, event.any2 as LatLng)
            MapEvent.FENCE_POLYGON -> mView.showPolygon(event.any1 as List<String>)
        }
    }
}
