package com.syrelio.driver.data.entity;

/**
 * 取消订单说明: a heading and its text; no text means there is nothing to tell.
 */
public class CancelDesEntity {
    public String description;
    /**
     * Null when the response carries no details, the Java default for a field.
     */
    public String details;
}
