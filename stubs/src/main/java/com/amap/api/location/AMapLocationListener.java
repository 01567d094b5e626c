package com.amap.api.location;

/**
 * Stand-in for the map location SDK's listener (no registry serves the map SDK).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
