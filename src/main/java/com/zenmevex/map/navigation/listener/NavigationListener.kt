/*
 * Gives the AMap navigation listener's callbacks listed here empty default bodies, so a class that
 * extends this interface overrides only the events it reacts to. Several events come in more than
 * one form, and each form is a separate callback.
 */
package com.zenmevex.map.navigation.listener

import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.autonavi.tbt.TrafficFacilityInfo

/**
 * AMapNaviListener with empty bodies, so a listener overrides only the callbacks it uses.
 */
interface NavigationListener : AMapNaviListener {
    override fun onInitNaviFailure() {}

    override fun onInitNaviSuccess() {}

    override fun onStartNavi(naviType: Int) {}

    override fun onTrafficStatusUpdate() {}

    override fun onLocationChange(location: AMapNaviLocation?) {}

    override fun onGetNavigationText(type: Int, text: String?) {}

    /**
     * The guidance text comes in two overloads, with and without a type; overriding one leaves the
     * other empty.
     */
    override fun onGetNavigationText(text: String?) {}

    override fun onEndEmulatorNavi() {}

    override fun onArriveDestination() {}

    /**
     * A route failure is reported both as an error code here and as a result object below; a
     * listener that needs failures overrides the form it expects.
     */
    override fun onCalculateRouteFailure(errorCode: Int) {}

    override fun onReCalculateRouteForYaw() {}

    override fun onReCalculateRouteForTrafficJam() {}

    override fun onArrivedWayPoint(wayPointIndex: Int) {}

    override fun onGpsOpenStatus(enabled: Boolean) {}

    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {}

    /**
     * Camera information comes as a list here and as a start and end pair in
     * updateIntervalCameraInfo; the two are separate callbacks.
     */
    override fun updateCameraInfo(cameraInfos: Array<AMapNaviCameraInfo>?) {}

    override fun updateIntervalCameraInfo(startCamera: AMapNaviCameraInfo?, endCamera: AMapNaviCameraInfo?, status: Int) {}

    override fun onServiceAreaUpdate(serviceAreaInfos: Array<AMapServiceAreaInfo>?) {}

    override fun showCross(cross: AMapNaviCross?) {}

    override fun hideCross() {}

    /**
     * Lane information has two overloads, one with the lane arrays and their byte data and one
     * with a single lane object.
     */
    override fun showLaneInfo(laneInfos: Array<AMapLaneInfo>?, laneBackgroundInfo: ByteArray?, laneRecommendedInfo: ByteArray?) {}

    override fun showLaneInfo(laneInfo: AMapLaneInfo?) {}

    override fun hideLaneInfo() {}

    /**
     * Route success is reported both as an array of route ids here and as a result object below;
     * overriding one leaves the other empty.
     */
    override fun onCalculateRouteSuccess(routeIds: IntArray?) {}

    override fun notifyParallelRoad(parallelRoadType: Int) {}

    /**
     * Traffic facility updates come in three overloads, one object, one older object type and an
     * array, each a separate default.
     */
    override fun OnUpdateTrafficFacility(trafficFacilityInfo: AMapNaviTrafficFacilityInfo?) {}

    override fun OnUpdateTrafficFacility(trafficFacilityInfo: TrafficFacilityInfo?) {}

    override fun OnUpdateTrafficFacility(trafficFacilityInfos: Array<AMapNaviTrafficFacilityInfo>?) {}

    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat?) {}

    override fun updateAimlessModeCongestionInfo(congestionInfo: AimLessModeCongestionInfo?) {}

    override fun onPlayRing(ringType: Int) {}

    /**
     * The result-object forms of the route success and failure callbacks.
     */
    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {}

    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {}

    override fun onNaviInfoUpdated(naviInfo: AMapNaviInfo?) {}

    override fun onNaviRouteNotify(notifyData: AMapNaviRouteNotifyData?) {}

    override fun showModeCross(modelCross: AMapModelCross?) {}

    override fun hideModeCross() {}
}
