/*
 * String key names shared across the app: one preference name, then parameter keys.
 */
package com.syrelio.driver.config;

public class IConstants {
    // preference
    public static final String CONFIG = "CONFIG";

    // params
    public static final String PHONE = "PHONE";
    /**
     * Each key string equals its field name. Readers and writers must use the same string, so
     * changing one value changes which key every user of that field reads or writes.
     */
    public static final String PROVINCE = "PROVINCE";
    public static final String CITY = "CITY";
    public static final String ISFIRSTLOGIN = "ISFIRSTLOGIN";
    public static final String CODE = "CODE";
    public static final String IS_NOT_FIRST = "IS_NOT_FIRST";
    public static final String ORIGIN = "ORIGIN";
    public static final String DEST = "DEST";
    public static final String PARAMS = "PARAMS";
    public static final String IS_PRIVATE_NUMBER_FIRST = "IS_PRIVATE_NUMBER_FIRST";
    public static final String ORDER_UUID = "ORDER_UUID";
    public static final String PRICE = "PRICE";
    public static final String IDCARD = "IDCARD";
    public static final String REFRESH = "REFRESH";
}
