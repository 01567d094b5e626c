package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the map location SDK's AMapLocation (no registry serves the map SDK): a position
 * with the city and area code it lies in.
 */
public class AMapLocation extends Location {
    private final String city;
    private final String adCode;

    public AMapLocation(double latitude, double longitude, String city, String adCode) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.city = city;
        this.adCode = adCode;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
