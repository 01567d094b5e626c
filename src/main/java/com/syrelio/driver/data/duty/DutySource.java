/*
 * Contract for the driver's duty state. Requests for duty status and for going on or off duty
 * return Observables. The work flag and the cached same-way address have plain accessors.
 */
package com.syrelio.driver.data.duty;

import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.vo.AddressVO;

import rx.Observable;

public interface DutySource {
    /**
     * isForce asks for a fresh remote value; DutyRepository otherwise tries its local value first.
     */
    Observable<String> reqDutyStatus(boolean isForce);

    Observable<String> reqOnDuty(double lng, double lat, String address);

    Observable<String> reqOffDuty(double lng, double lat, String address);

    void setWorkStatus(Boolean isOnline);

    Boolean isWork();

    Observable<OrderListenerEntity> getRemindType();

    Observable<String> saveRemindType(OrderListenerEntity params);

    // 缓存 同向接单设置的地址
    void cacheAddress(AddressVO vo);

    // 缓存 同向接单设置的地址
    AddressVO getCacheAddress();
}
