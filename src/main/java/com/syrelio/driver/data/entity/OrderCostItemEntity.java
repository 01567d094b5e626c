package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * @desc 订单费用项
 */
public class OrderCostItemEntity implements Serializable {
    /**
     * 费用
     */
    public String cost;
    /**
     * 费用项
     */
    public String item;
    /**
     * 费用排序
     */
    public Integer sort;
}
