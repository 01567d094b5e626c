/*
 * Keeps each setting exactly as given: every setter only assigns its field and every getter
 * returns it unchanged, with no checks and no effect on any view. Five flags start true (setting
 * menu, layout, traffic bar, camera bubble, mode cross display), and the rest start false, zero or
 * null.
 */
package com.amap.api.navi;

import android.graphics.Bitmap;

import com.amap.api.navi.model.RouteOverlayOptions;

/**
 * Stand-in for the map navigation SDK's view options (no registry serves the map SDK): the
 * settings the code gives a navigation view, kept as given.
 */
public class AMapNaviViewOptions {
    private boolean settingMenuEnabled = true;
    private boolean layoutVisible = true;
    private boolean trafficBarEnabled = true;
    private boolean afterRouteAutoGray;
    private boolean autoChangeZoom;
    private boolean screenAlwaysBright;
    private boolean cameraBubbleShow = true;
    private boolean autoLockCar;
    private boolean modeCrossDisplayShow = true;
    private boolean autoDisplayOverview;
    private int tilt;
    private Bitmap carBitmap;
    private Bitmap fourCornersBitmap;
    private Bitmap startPointBitmap;
    private Bitmap wayPointBitmap;
    private Bitmap endPointBitmap;
    private RouteOverlayOptions routeOverlayOptions;

    public void setSettingMenuEnabled(boolean settingMenuEnabled) {
        this.settingMenuEnabled = settingMenuEnabled;
    }

    public boolean getLayoutVisible() {
        return layoutVisible;
    }

    public void setLayoutVisible(boolean layoutVisible) {
        this.layoutVisible = layoutVisible;
    }

    public boolean getTrafficBarEnabled() {
        return trafficBarEnabled;
    }

    public void setTrafficBarEnabled(boolean trafficBarEnabled) {
        this.trafficBarEnabled = trafficBarEnabled;
    }

    public boolean getAfterRouteAutoGray() {
        return afterRouteAutoGray;
    }

    public void setAfterRouteAutoGray(boolean afterRouteAutoGray) {
        this.afterRouteAutoGray = afterRouteAutoGray;
    }

    public boolean getAutoChangeZoom() {
        return autoChangeZoom;
    }

    public void setAutoChangeZoom(boolean autoChangeZoom) {
        this.autoChangeZoom = autoChangeZoom;
    }

    public boolean isScreenAlwaysBright() {
        return screenAlwaysBright;
    }

    public void setScreenAlwaysBright(boolean screenAlwaysBright) {
        this.screenAlwaysBright = screenAlwaysBright;
    }

    public boolean isCameraBubbleShow() {
        return cameraBubbleShow;
    }

    public void setCameraBubbleShow(boolean cameraBubbleShow) {
        this.cameraBubbleShow = cameraBubbleShow;
    }

    public boolean isAutoLockCar() {
        return autoLockCar;
    }

    public void setAutoLockCar(boolean autoLockCar) {
        this.autoLockCar = autoLockCar;
    }

    public boolean isModeCrossDisplayShow() {
        return modeCrossDisplayShow;
    }

    public void setModeCrossDisplayShow(boolean modeCrossDisplayShow) {
        this.modeCrossDisplayShow = modeCrossDisplayShow;
    }

    public boolean isAutoDisplayOverview() {
        return autoDisplayOverview;
    }

    public void setAutoDisplayOverview(boolean autoDisplayOverview) {
        this.autoDisplayOverview = autoDisplayOverview;
    }

    public int getTilt() {
        return tilt;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    public Bitmap getCarBitmap() {
        return carBitmap;
    }

    public void setCarBitmap(Bitmap carBitmap) {
        this.carBitmap = carBitmap;
    }

    public Bitmap getFourCornersBitmap() {
        return fourCornersBitmap;
    }

    public void setFourCornersBitmap(Bitmap fourCornersBitmap) {
        this.fourCornersBitmap = fourCornersBitmap;
    }

    public Bitmap getStartPointBitmap() {
        return startPointBitmap;
    }

    public void setStartPointBitmap(Bitmap startPointBitmap) {
        this.startPointBitmap = startPointBitmap;
    }

    public Bitmap getWayPointBitmap() {
        return wayPointBitmap;
    }

    public void setWayPointBitmap(Bitmap wayPointBitmap) {
        this.wayPointBitmap = wayPointBitmap;
    }

    public Bitmap getEndPointBitmap() {
        return endPointBitmap;
    }

    public void setEndPointBitmap(Bitmap endPointBitmap) {
        this.endPointBitmap = endPointBitmap;
    }

    public RouteOverlayOptions getRouteOverlayOptions() {
        return routeOverlayOptions;
    }

    public void setRouteOverlayOptions(RouteOverlayOptions routeOverlayOptions) {
        this.routeOverlayOptions = routeOverlayOptions;
    }
}
