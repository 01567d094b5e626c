package com.syrelio.driver.config;

/**
 * Codes are grouped by scale: 0 to 3 for close and pay states, 100 to 700 for join progress.
 * Values repeat across groups, so compare only within one group.
 */
public interface CarpoolStatus {
    // 拼车司乘拼单状态
    int CARPOOL_ORDER_NORMAL = 0;     // 正常
    int CARPOOL_ORDER_CLOSE = 1;     // 停运
    // 支付状态
    int CARPOOL_ORDER_PAY_NOT = 0;    // 未支付
    int CARPOOL_ORDER_PAY_SUCCESS = 1; // 支付成功
    int CARPOOL_ORDER_PAY_REFUNDING = 2; //退款中
    int CARPOOL_ORDER_PAY_REFUNDED = 3; // 退款完成



    /**
     * Join codes ascend in trip order, with tens marking sub-steps inside a stage.
     */
    int CARPOOL_ORDER_JOIN_SUBMIT = 100;     // 乘客-已提交
    int CARPOOL_ORDER_JOIN_APPOINTMENT = 200; // 划入预约
    int CARPOOL_ORDER_JOIN_SUCCESS = 300; //    抢单成功
    int CARPOOL_ORDER_JOIN_ARRANGE = 400;   //安排车辆
    int CARPOOL_ORDER_JOIN_COME_OVER = 410; //  赶往上车点
    int CARPOOL_ORDER_JOIN_ARRIVE = 420;  //   等待上车
    int CARPOOL_ORDER_JOIN_PICK = 430;  //拼车司乘上车
    int CARPOOL_ORDER_JOIN_START = 500; // 拼车司乘拼单开始
    int CARPOOL_ORDER_JOIN_POSTPAID = 510; // 待付款
    int CARPOOL_ORDER_JOIN_CHILD_CASH = 520; // 子订单现金支付
    int CARPOOL_ORDER_JOIN_CHILD_PAID = 530; // 子订单线上支付已付款
    int CARPOOL_ORDER_JOIN_MAIN_PAID = 540; // 补差价线上支付已付款
    int CARPOOL_ORDER_JOIN_COMPLETE = 600; // 拼车司乘拼单完成
    int CARPOOL_ORDER_JOIN_EVALUATR = 700; // 拼车司乘拼单评价
    /**
     * Shares value 1 with other constants here but belongs to queueing, not order state.
     */
    int CARPOOL_QUEUQ_CURRENTCITY = 1; //本城排队
}
