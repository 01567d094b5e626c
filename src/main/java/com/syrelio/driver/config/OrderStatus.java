package com.syrelio.driver.config;

/**
 * Trip codes 100 to 610 follow the trip in order. Cancellation codes are 510, 520 and 900 to 990.
 */
public interface OrderStatus {
    int WAIT_REPLY = 100; //等待回复
    int WAIT_BEGIN_APPOINTMENT = 200;//约单待开始
    int WAIT_ARRIVE_ORIGIN = 210;//等待抵达起点
    int WAIT_PASSENGER_GET_ON = 220;//等待乘客上车
    int DEPART = 300;//出发前往（目的地）
    int ARRIVE_DEST = 400;//抵达
    int FARE_CONFIRM = 500;//运费确认
    int COMPLETE_WITHOUT_EVALUATE = 600; //完成订单
    int COMPLETE = 610;//已支付
    int CANCLE_BY_DRIVER_NEED_PAY = 520; // 司机主动取消-需要支付违约金
    int CANCEL_BY_PASSENGER_NEED_PAY = 510; // 乘客主动取消-需要支付违约金
    int CANCEL_BEFORE_ACCEPT = 900; // 无司机接单,系统自动取消订单
    int CANCEL_BY_PASSENGER_BEFORE_ARRIVE_START = 901;//乘客取消订单-抵达起点前
    int CANCEL_BY_PASSENGER_AFTER_ARRIVE_START = 902;//乘客取消订单-抵达起点后
    int CANCEL_BY_DRIVER = 910;//司机取消订单
    int CANCEL_NO_ANSWER = 980;//司机不响应取消订单
    int CANCEL_BY_SYSTEM = 990;//系统类型--订单被迫关闭

    /**
     * Main order states use a separate 1 to 5 scale that does not overlap the trip codes.
     */
    int ORDER_MAIN_STATUS_INITIAL = 1; //主订单初始
    int ORDER_MAIN_STATUS_DOING = 2;//  主订单转子订单 进行中
    int ORDER_MAIN_STATUS_DONE = 3;//  子订单已完成，主订单转子订单 不足额
    int ORDER_MAIN_STATUS_PAYED = 4;//  主订单已完成且支付
    int ORDER_MAIN_STATUS_CANCEL = 5;// 子订单取消

}
