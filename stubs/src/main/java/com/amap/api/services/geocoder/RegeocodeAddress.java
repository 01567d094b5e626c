package com.amap.api.services.geocoder;

/**
 * Stand-in for the map search SDK's RegeocodeAddress (no registry serves the map SDK): the address
 * found for a point.
 */
public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String adCode;

    RegeocodeAddress(String formatAddress, String city, String adCode) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.adCode = adCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }
}
