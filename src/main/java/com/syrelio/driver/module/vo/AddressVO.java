/*
 * A plain mutable holder with no validation; OrderSettingActivity reads its address, lat and lng
 * when it saves same-way settings.
 */
package com.syrelio.driver.module.vo;

/**
 * 顺路地址: the place name, its detail line and its coordinates.
 */
public class AddressVO {
    private String address;
    private String addressDetail;
    /**
     * Coordinates never set stay 0.0, which cannot be told apart from a real 0.0 value.
     */
    private double lat;
    private double lng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
