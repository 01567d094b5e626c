/*
 * Integer codes for which kinds of ride requests system reminders support.
 */
package com.syrelio.driver.config;

/**
 * 系统提醒类型
 **/

public class RemindType {
    public static final int ALL = 1; //支持提醒所有
    public static final int REALTIME = 2; //支持提醒实时叫车
    public static final int APPOINT = 3; //支持提醒预约叫车
    public static final int RENT = 4; //支持提醒租车

}
