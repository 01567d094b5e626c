/*
 * Stores a coordinate pair as primitive doubles starting at 0 behind Double accessors, so
 * setLat(null) or setLng(null) throws NullPointerException on unboxing.
 */
package com.syrelio.driver.data.entity;

import java.io.Serializable;

public class NearByPointEntity implements Serializable{

   public double lat=0;

   public double lng=0;


    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
