package com.amap.api.maps.model;

/**
 * Stand-in for the map SDK's LatLng (no registry serves the map SDK): a latitude and longitude.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
