package com.syrelio.driver.data.entity;

/**
 * 拼车订单池中的订单
 */
public class CarpoolPoolEntity {
}
