/*
 * Gives the navi view listener's callbacks defaults, so an implementer overrides only the ones it
 * needs.
 */
package com.zenmevex.map.navigation.listener

import com.amap.api.navi.AMapNaviViewListener

/**
 * AMapNaviViewListener with empty bodies; the back button is left unhandled.
 */
interface NaviViewListener : AMapNaviViewListener {
    override fun onNaviSetting() {}

    override fun onNaviCancel() {}

    /**
     * This is the one default that returns a value rather than doing nothing: false. An
     * implementer that handles the back click overrides it.
     */
    override fun onNaviBackClick(): Boolean = false

    override fun onNaviMapMode(mapMode: Int) {}

    override fun onNaviTurnClick() {}

    override fun onNextRoadClick() {}

    override fun onScanViewButtonClick() {}

    override fun onLockMap(locked: Boolean) {}

    override fun onNaviViewLoaded() {}

    override fun onMapTypeChanged(mapType: Int) {}

    override fun onNaviViewShowMode(showMode: Int) {}
}
