/*
 * Groups cost items with a total fare and a trip type; totalFare is passed in and is never summed
 * from the items.
 */
package com.syrelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 订单费用
 */
public class OrderCostEntity implements Serializable {
    public List<OrderCostItemEntity> costItems;
    public Double totalFare;

    public int typeTrip; //   1实时单 2 预约单

    public OrderCostEntity() {
    }

    /**
     * Leaves typeTrip at 0, a value outside the 1 and 2 named in its note.
     */
    public OrderCostEntity(List<OrderCostItemEntity> costItems, Double totalFare) {
        this.costItems = costItems;
        this.totalFare = totalFare;
    }

    public OrderCostEntity(List<OrderCostItemEntity> costItems, Double totalFare,int typeTrip) {
        this.costItems = costItems;
        this.totalFare = totalFare;
        this.typeTrip = typeTrip;
    }

}
