/*
 * Trip type codes with a helper that groups the rental types.
 */
package com.syrelio.driver.config;

/**
 * 行程
 */

public class TypeTripNew {
    public static final int USE_CAR = 1; //叫车
    public static final int DAILY_RENT = 2;  //日租
    public static final int HALF_DAY_RENT = 3; //半日租
    public static final int AIRPORT_DROP_OFF = 4; //接机送机
    public static final int AIRPORT_PICKUP = 5; //接机送机

    /**
     * True only for 2 or 3, the daily and half-day rentals; for example, 4 returns false.
     */
    public static boolean isRent(int type) {
        return type == DAILY_RENT || type == HALF_DAY_RENT;
    }

}
