/*
 * Duty codes held as strings, where "2" is on duty.
 */
package com.syrelio.driver.config;

public class DutyStatus {
    public static final String ON_DUTY = "2"; //上班
    public static final String OFF_DUTY = "1"; //  下班
}
