/*
 * Version-2 driver endpoints, mostly for carpool work. They cover receipt codes, home and
 * under-way orders, an order's task and passenger lists, state and sequence changes, the order
 * pool and grabbing from it, merged orders, bill confirmation, opened cities, face verification
 * and its result, and reading and saving the order-remind type. Each call takes a JSONObject, so
 * the keys it needs are chosen by the caller. Nothing in this interface checks them, and a
 * misspelt key still compiles.
 */
package com.syrelio.driver.api;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CarpoolHomeOrderEntity;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.entity.CarpoolPoolEntity;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.OpenedEntity;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;
import com.syrelio.driver.data.entity.TaskEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 司机接口(v2): every call takes its parameters as one JSON body.
 */
public interface DriverV2Api {

    @POST("driverV2/getAllReceiptCode")
    Observable<List<ReceiptCodeEntity>> getAllReceiptCode(@Body JSONObject body);

    @POST("driverV2/confirmReceiptCode")
    Observable<String> confirmReceiptCode(@Body JSONObject body);

    /**
     * getHomeOrder and underWay return the same CarpoolHomeOrderEntity list type, so one adapter
     * can show both.
     */
    @POST("driverV2/getHomeOrder")
    Observable<List<CarpoolHomeOrderEntity>> getHomeOrder(@Body JSONObject body);

    @POST("driverV2/underWay")
    Observable<List<CarpoolHomeOrderEntity>> underWay(@Body JSONObject body);

    @POST("driverV2/getOrderTaskList")
    Observable<List<TaskEntity>> getOrderTaskList(@Body JSONObject body);

    @POST("driverV2/getOrderDetailList")
    Observable<DetailPasListEntity> getOrderDetailList(@Body JSONObject body);

    /**
     * stateChange answers with the same DetailPasListEntity type that getOrderDetailList returns,
     * so a caller can refresh its list from the reply.
     */
    @POST("driverV2/stateChange")
    Observable<DetailPasListEntity> stateChange(@Body JSONObject body);

    @POST("driverV2/sequenceChange")
    Observable<String> sequenceChange(@Body JSONObject body);

    @POST("driverV2/getPoolCount")
    Observable<CanGrapOrdersEntity> getPoolCount(@Body JSONObject body);

    @POST("driverV2/getPoolInfo")
    Observable<List<CarpoolPoolEntity>> getPoolInfo(@Body JSONObject body);

    /**
     * grabOrder returns a CarpoolOrderEntity, the type that CarpoolApi's start, complete and
     * detail calls also return.
     */
    @POST("driverV2/grabOrder")
    Observable<CarpoolOrderEntity> grabOrder(@Body JSONObject body);

    @POST("driverV2/getMergerOrder")
    Observable<List<CarpoolOrderEntity>> getMergerOrder(@Body JSONObject body);

    @POST("driverV2/confirmBill")
    Observable<String> confirmBill(@Body JSONObject body);

    @POST("driverV2/getOpenedCity")
    Observable<List<OpenedEntity>> getOpenedCity(@Body JSONObject body);

    /**
     * faceVerify returns an entity, while faceInformResult reports back and returns only a String.
     */
    @POST("driverV2/faceVerify")
    Observable<FaceVerifyEntity> faceVerify(@Body JSONObject body);

    @POST("driverV2/faceInformResult")
    Observable<String> faceInformResult(@Body JSONObject body);

    /**
     * getRemindType reads the setting as an OrderListenerEntity, and saveRemindType writes it back
     * with only a String reply.
     */
    @POST("driverV2/getRemindType")
    Observable<OrderListenerEntity> getRemindType(@Body JSONObject body);

    @POST("driverV2/saveRemindType")
    Observable<String> saveRemindType(@Body JSONObject body);
}
