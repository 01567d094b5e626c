package com.amap.api.navi;

/**
 * Stand-in for the map navigation SDK's navigation view listener (no registry serves the map
 * SDK): the methods the implementing classes override.
 */
public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    /**
     * Returns true when the listener handled the view's back button.
     */
    boolean onNaviBackClick();

    void onNaviMapMode(int mapMode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onMapTypeChanged(int mapType);

    void onNaviViewShowMode(int showMode);
}
