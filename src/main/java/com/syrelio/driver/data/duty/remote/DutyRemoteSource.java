/*
 * Implements DutySource by handing duty calls to DriverApi and listening-setting calls to
 * DriverV2Api, returning their Observables unchanged. Apart from the two API clients it holds no
 * state, so threading, retries and error handling belong to the subscriber or the APIs.
 */
package com.syrelio.driver.data.duty.remote;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.data.duty.DutySource;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.vo.AddressVO;

import javax.inject.Inject;

import rx.Observable;

/**
 * Network half of DutySource: duty status and the order-listening settings. The local-only
 * members do nothing here.
 */
public class DutyRemoteSource implements DutySource {

    private final DriverApi mDriverApi;
    private final DriverV2Api mDriverV2Api;

    @Inject
    public DutyRemoteSource(DriverApi driverApi, DriverV2Api driverV2Api) {
        mDriverApi = driverApi;
        mDriverV2Api = driverV2Api;
    }

    /**
     * Emits "2" (on duty) or "1" (off duty).
     */
    @Override
    public Observable<String> reqDutyStatus(boolean isForce) {
        // Nothing is cached here, so the status is whatever the API call yields.
        return mDriverApi.reqDutyStatus();
    }

    @Override
    public Observable<String> reqOnDuty(double lng, double lat, String address) {
        // Longitude goes before latitude, in the parameter order, with the address text last;
        // reqOffDuty sends the same three values.
        return mDriverApi.reqOnDuty(lng, lat, address);
    }

    @Override
    public Observable<String> reqOffDuty(double lng, double lat, String address) {
        return mDriverApi.reqOffDuty(lng, lat, address);
    }

    @Override
    public void setWorkStatus(Boolean isOnline) {
    }

    @Override
    public Boolean isWork() {
        return null;
    }

    @Override
    public Observable<OrderListenerEntity> getRemindType() {
        // An empty JSONObject is the only argument; the settings come back typed as
        // OrderListenerEntity.
        return mDriverV2Api.getRemindType(new JSONObject());
    }

    @Override
    public Observable<String> saveRemindType(OrderListenerEntity params) {
        // fastjson turns the bean's fields into a JSONObject, and the cast relies on that result
        // type.
        return mDriverV2Api.saveRemindType((JSONObject) JSON.toJSON(params));
    }

    @Override
    public void cacheAddress(AddressVO vo) {
    }

    @Override
    public AddressVO getCacheAddress() {
        return null;
    }
}
