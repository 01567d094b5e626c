/*
 * Turns a carpool order's close and join status codes into one stage, testing closure before the
 * join status.
 */
package com.syrelio.driver.config

/**
 * 拼车订单所处阶段，由停运状态和拼单状态（见 CarpoolStatus）得出
 */
enum class JoinState {
    ARRANGE, // 待出发
    ON_GOING, // 行程中
    TO_BE_PAID, // 待付款
    COMPLETED, // 已完成
    EVALUATE, // 已评价
    CANCELED; // 已停运

    companion object {
        /**
         * The first match wins, so a closed order is CANCELED whatever its join status, and each
         * later band only sees join statuses that failed every earlier test.
         */
        fun getType(closeStatus: Int, joinStatus: Int): JoinState = when {
            closeStatus == CarpoolStatus.CARPOOL_ORDER_CLOSE -> CANCELED
            joinStatus <= CarpoolStatus.CARPOOL_ORDER_JOIN_ARRANGE -> ARRANGE
            joinStatus < CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID -> ON_GOING
            joinStatus <= CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH -> TO_BE_PAID
            joinStatus < CarpoolStatus.CARPOOL_ORDER_JOIN_EVALUATR -> COMPLETED
            else -> EVALUATE
        }
    }
}
