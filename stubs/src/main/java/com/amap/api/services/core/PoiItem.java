package com.amap.api.services.core;

/**
 * Stand-in for the map search SDK's PoiItem (no registry serves the map SDK): a place found by a
 * search, with its name (title), address (snippet), position, city and area code.
 */
public class PoiItem {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String cityName;
    private final String adCode;

    public PoiItem(String title, String snippet, LatLonPoint latLonPoint, String cityName, String adCode) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.cityName = cityName;
        this.adCode = adCode;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdCode() {
        return adCode;
    }
}
