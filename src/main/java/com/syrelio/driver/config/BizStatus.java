/*
 * Integer codes for the driver's business state, from carrying passengers to stopped.
 */
package com.syrelio.driver.config;

public class BizStatus {
    public static final int CARRY_PASSENGERS = 1;
    public static final int ORDER_RECEIVING = 2;
    public static final int EMPTY_DRIVING = 3;
    public static final int STOP_BUSINESS = 4;
}
