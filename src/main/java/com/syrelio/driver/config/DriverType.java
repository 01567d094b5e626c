/*
 * Integer codes for the driver's service type, numbered one to four.
 */
package com.syrelio.driver.config;

public class DriverType {
    public static final int TAXI = 1;//出租车
    public static final int SPECIAL = 2; //专车
    public static final int CARPOOL = 3;//拼车
    public static final int EXPRESS = 4;//快车
}
