package com.syrelio.driver.data.duty.local;

import com.syrelio.driver.config.DutyStatus;
import com.syrelio.driver.data.duty.DutySource;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.vo.AddressVO;

import javax.inject.Inject;

import rx.Observable;

/**
 * Local half of DutySource, kept in memory: the work flag (null until known) and the same-way
 * address. The server calls return null here.
 */
public class DutyLocalSource implements DutySource {

    /**
     * Boxed so null can mean not yet known; isWork hands that null on.
     */
    private Boolean mWork;

    private AddressVO mAddress;

    @Inject
    public DutyLocalSource() {
    }

    /**
     * Emits "2" (on duty) or "1" (off duty); nothing while the status is unknown.
     */
    @Override
    public Observable<String> reqDutyStatus(boolean isForce) {
        if (mWork == null) {
            return Observable.empty();
        }
        // mWork is non-null here, so unboxing it cannot throw.
        return Observable.just(mWork ? DutyStatus.ON_DUTY : DutyStatus.OFF_DUTY);
    }

    @Override
    public Observable<String> reqOnDuty(double lng, double lat, String address) {
        return null;
    }

    @Override
    public Observable<String> reqOffDuty(double lng, double lat, String address) {
        return null;
    }

    @Override
    public void setWorkStatus(Boolean isOnline) {
        // Passing null sets the status back to unknown, so reqDutyStatus emits nothing.
        mWork = isOnline;
    }

    @Override
    public Boolean isWork() {
        return mWork;
    }

    @Override
    public Observable<OrderListenerEntity> getRemindType() {
        return null;
    }

    @Override
    public Observable<String> saveRemindType(OrderListenerEntity params) {
        return null;
    }

    @Override
    public void cacheAddress(AddressVO vo) {
        // Only the last address is kept; passing null clears it.
        mAddress = vo;
    }

    @Override
    public AddressVO getCacheAddress() {
        return mAddress;
    }
}
