package com.amap.api.navi.model;

/**
 * Stand-in for the map navigation SDK's NaviLatLng (no registry serves the map SDK): a route
 * point.
 */
public class NaviLatLng {
    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "NaviLatLng(" + latitude + "," + longitude + ")";
    }
}
