/*
 * Shared endpoints tied to no single driver type: governing info, the city list, two calls keyed
 * on a pay id, and a private number for an order's caller. Only the calls that take parameters are
 * form-encoded.
 */
package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 公共接口
 */
public interface CommonApi {

    @POST("common/getGovern")
    Observable<GovernEntity> getGovern();

    @POST("common/reqCity")
    Observable<List<QueueCityEntity>> reqCity();

    @FormUrlEncoded
    @POST("common/removePayCache")
    Observable<String> removePayCache(@Field("payId") String payId);

    @FormUrlEncoded
    @POST("common/payCallback")
    Observable<String> payCallback(@Field("payId") String payId);

    /**
     * Both values go in one form body, and a null callerPhone is omitted instead of being sent as
     * an empty field.
     */
    @FormUrlEncoded
    @POST("common/getPrivateNumber")
    Observable<privateNumberEntity> getPrivateNumber(@Field("orderUuid") String orderUuid,
                                                     @Field("callerPhone") String callerPhone);
}
