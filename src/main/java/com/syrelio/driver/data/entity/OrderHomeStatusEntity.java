/*
 * Three boxed fields, each null until assigned; nothing ties status to typeTrip.
 */
package com.syrelio.driver.data.entity;

public class OrderHomeStatusEntity {
    public Integer status;
    public Integer typeTrip;    // 1实时单 2 预约单
    public String orderUuid;

}
