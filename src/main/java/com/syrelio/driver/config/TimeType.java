package com.syrelio.driver.config;

public interface TimeType {
    /**
     * Numbering differs from TypeTripNew: daily rent is 3 here but 2 there.
     */
    int REALTIME = 1;  // 实时叫车
    int APPOINTMENT = 2; // 预约叫车
    int DAILY_RENT = 3;  //日租叫车
    int HALF_DAY_RENT = 4; // 半日租叫车
    int AIRPORT_DROP_OFF = 5;  //接机送机


}
