/*
 * Single-field result of canGrapOrders; count is a public int that starts at 0.
 */
package com.syrelio.driver.data.entity;

/**
 * 可抢订单数
 */
public class CanGrapOrdersEntity {
    public int count;
}
