/*
 * Bean pairing a LatLngPoint, a double and an order id; the point's accessors are named after its
 * type rather than its field, and it is null until set.
 */
package com.syrelio.driver.data.entity;

public class Mileage {

    private LatLngPoint latLng;
    private double mileage;
    private String orderUuid;

    public LatLngPoint getLatLngPoint() {
        return latLng;
    }

    public void setLatLngPoint(LatLngPoint latLng) {
        this.latLng = latLng;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
