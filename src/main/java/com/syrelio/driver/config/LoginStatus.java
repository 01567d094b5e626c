/*
 * Boxed Integer codes telling whether this is a driver's first login.
 */
package com.syrelio.driver.config;

public class LoginStatus {
    /**
     * 1 表示第一次登陆，
     * 2 表示不是第一次登陆。
     */
    public static final Integer IS_FIRST = 1;
    public static final Integer IS_NOT_FIRST = 2;
}
