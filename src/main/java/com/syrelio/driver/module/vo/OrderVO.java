/*
 * Holds an order's total fare, cost items and trip type for the fare screen, and tolerates a
 * missing order.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.OrderCostItemEntity;
import com.syrelio.driver.data.entity.OrderEntity;

import java.util.List;

/**
 * 订单费用信息
 */
public class OrderVO {
    public Double totalFare;
    public List<OrderCostItemEntity> orderCostItemBean;
    public int typeTrip; // 1实时单 2预约单

    public static OrderVO createFrom(OrderEntity entity) {
        OrderVO vo = new OrderVO();
        // A null entity yields an empty object: totalFare and orderCostItemBean stay null and
        // typeTrip stays 0, which matches neither trip code.
        if (entity != null) {
            vo.totalFare = entity.totalFare;
            vo.orderCostItemBean = entity.orderCostItemBean;
            vo.typeTrip = entity.typeTrip;
        }
        return vo;
    }
}
