/*
 * Flat public-field row for one withdrawal record list entry.
 */
package com.syrelio.driver.data.entity;

public class WithdrawRecordEntity {

    public String uuid;
    public double cash;
    public int status;
    public long createOn;
    public int withdrawalStatus;

}
