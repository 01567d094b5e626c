/*
 * Public-field summary of one order; every field is an object type, so each reads null until
 * assigned.
 */
package com.syrelio.driver.data.entity;

public class HomePageOrderEntity {
    public String actualPasNum;
    public Long deparTime;
    public String destAddress;
    public String originAddress;
    public Integer subStatus;
    public Double totalFare;
    public Integer typeTime;
    public Integer typeTrip;
    public String uuid;
}
