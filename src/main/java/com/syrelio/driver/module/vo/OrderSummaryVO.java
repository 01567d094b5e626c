/*
 * Copies the order fields a summary row needs and maps the trip type codes to a string resource
 * for its label.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.OrderSummaryEntity;

/**
 * One order as the home page's appointments and the order list show it.
 */
public class OrderSummaryVO {
    public String uuid;
    public String originAddress;
    public String destAddress;
    public Long deparTime;
    public Integer typeTrip;
    public Integer typeTime;
    /**
     * 0 activated, 1 under way, 2 completed, 3 cancelled.
     */
    public Integer mainStatus;

    /**
     * Copies the boxed values as they are, so any of them may be null and readers must check
     * before unboxing.
     */
    public static OrderSummaryVO createFrom(OrderSummaryEntity entity) {
        OrderSummaryVO vo = new OrderSummaryVO();
        vo.uuid = entity.uuid;
        vo.originAddress = entity.originAddress;
        vo.destAddress = entity.destAddress;
        vo.deparTime = entity.deparTime;
        vo.typeTrip = entity.typeTrip;
        vo.typeTime = entity.typeTime;
        vo.mainStatus = entity.mainStatus;
        return vo;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getDestAddress() {
        return destAddress;
    }

    /**
     * Label of the trip: typeTrip 1 realtime, 2 appointment (typeTime 1 special car, 2 carpool,
     * 3 bus); 0 when there is none.
     */
    public static int tripType(Integer typeTrip, Integer typeTime) {
        // The null checks come first because comparing a null Integer with an int would unbox it
        // and throw.
        if (typeTrip == null) {
            return 0;
        }
        if (typeTrip == 1) {
            return R.string.main_trip_realtime;
        }
        // Any typeTrip other than 1 or 2 gets no label; for example typeTrip 3 returns 0, so
        // callers must test for 0 before passing the result to getString.
        if (typeTrip != 2) {
            return 0;
        }
        // An appointment with no typeTime still gets the plain appointment label.
        if (typeTime == null) {
            return R.string.main_trip_appointment;
        }
        // Example: typeTrip 2 with typeTime 2 gives the carpool label, while typeTime 5 falls to
        // default and gives the plain appointment label.
        switch (typeTime) {
            case 1:
                return R.string.main_trip_appointment_special;
            case 2:
                return R.string.main_trip_appointment_carpool;
            case 3:
                return R.string.main_trip_appointment_bus;
            default:
                return R.string.main_trip_appointment;
        }
    }
}
