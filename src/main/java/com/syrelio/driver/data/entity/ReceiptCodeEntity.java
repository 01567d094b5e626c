/*
 * Public-field record pairing an order and a passenger with a code and its confirmation flag.
 */
package com.syrelio.driver.data.entity;

/**
 * 乘客凭证码
 */
public class ReceiptCodeEntity {
    public String orderUuid;
    public String passengerMobile;
    public String receiptCode;  // 确认后的凭证码
    public int receiptStatus;   // 0 未确认 1 已确认
}
