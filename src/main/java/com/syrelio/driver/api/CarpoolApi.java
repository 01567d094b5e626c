/*
 * Carpool endpoints on the server. They cover the driver's queue (status, joining at a position
 * for a city and line, leaving), carpool orders (start, complete, detail), the cities near a
 * position and the lines of a city, going on duty on a line, and a paged order history. Calls with
 * parameters are form-encoded POSTs, and calls without parameters post no body. Each returns an
 * RxJava 1 Observable that sends its request only when subscribed, so nothing reaches the server
 * until a caller subscribes.
 */
package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.entity.LineCityEntity;
import com.syrelio.driver.data.entity.LineListEntity;
import com.syrelio.driver.data.entity.QueueEntity;
import com.syrelio.driver.module.vo.OrderDataVO;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 拼车接口
 */
public interface CarpoolApi {

    @POST("carpool/reqQueueStatus")
    Observable<QueueEntity> reqQueueStatus();

    /**
     * The doubles go as their text form, for example 30.5 as "30.5". A null cityCode or lineUuid
     * is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("carpool/reqOnQueue")
    Observable<String> reqOnQueue(@Field("latitude") double latitude, @Field("longitude") double longitude,
                                  @Field("cityCode") String cityCode, @Field("lineUuid") String lineUuid);

    @POST("carpool/reqOffQueue")
    Observable<String> reqOffQueue();

    @FormUrlEncoded
    @POST("carpool/reqStartOrder")
    Observable<CarpoolOrderEntity> reqStartOrder(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("carpool/reqCompleteOrder")
    Observable<CarpoolOrderEntity> reqCompleteOrder(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("carpool/reqDetailOrder")
    Observable<CarpoolOrderEntity> reqDetailOrder(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("carpool/reqCarpoolLineCity")
    Observable<List<LineCityEntity>> reqCarpoolLineCity(@Field("latitude") double latitude,
                                                        @Field("longitude") double longitude);

    @FormUrlEncoded
    @POST("carpool/reqCarpoolgetLineList")
    Observable<List<LineListEntity>> reqCarpoolgetLineList(@Field("cityCode") String cityCode);

    @FormUrlEncoded
    @POST("carpool/reqCarpoolOnDuty")
    Observable<String> reqCarpoolOnDuty(@Field("latitude") double latitude, @Field("longitude") double longitude,
                                        @Field("lineUuid") String lineUuid);

    /**
     * nowPage and pageSize choose the page, and timeType goes as decimal text. orderUuid and
     * telephone are optional in the sense that a null one is simply not sent.
     */
    @FormUrlEncoded
    @POST("carpool/getOrderListNew")
    Observable<OrderDataVO> getOrderListNew(@Field("nowPage") int nowPage, @Field("pageSize") int pageSize,
                                            @Field("timeType") int timeType, @Field("orderUuid") String orderUuid,
                                            @Field("telephone") String telephone);
}
