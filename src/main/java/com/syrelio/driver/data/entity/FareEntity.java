/*
 * Serializable fare breakdown; totalFare is boxed and may be null, unlike the primitive
 * joinStatus.
 */
package com.syrelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 拼车子订单费用
 */
public class FareEntity implements Serializable {
    public Double totalFare;
    public int joinStatus;
    public List<ItemFareEntity> fareItemList;
}
