package com.amap.api.location;

/**
 * Stand-in for the AMap location SDK's listener (no registry serves the AMap SDK).
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
