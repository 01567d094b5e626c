/*
 * String type codes that label each upload of the current position by the event that caused it.
 */
package com.syrelio.driver.config;

/**
 * 上传当前位置类型
 */

public class PositionType {
    public static final String TEST = "TEST";//测试
    public static final String SJZF = "SJZF";//司机周期
    public static final String SJDD = "SJDD";//司机登陆
    public static final String SJXB = "SJXB";//司机下班
    public static final String SJQR = "SJQR";//司机确认约车
    public static final String SJCF = "SJCF";//司机出发
    public static final String DDPD = "DDPD";//订单派单
    public static final String CKXC = "CKXC";//乘客行程
    public static final String CKSC = "CKSC";//乘客上;
    public static final String SJQX = "SJQX";//司机取消
    /**
     * SJSB and AUTO carry the same comment but hold different strings, so they remain two distinct
     * codes.
     */
    public static final String SJSB = "SJSB";//司机上报位置，根据设备定位
    public static final String AUTO = "AUTO";//司机上报位置，根据设备定位
}
