/*
 * Order endpoints for taxi, special and express work. They cover home status and paged lists,
 * grabbing, detail, pickup, departure, boarding, arrival, fare updates and confirmation, cash
 * receipt, cancelling and complaints, payment by WeChat, Alipay or balance, fare queries,
 * appointments, and the grab pool. Every call is a form-encoded POST except reqHomeStatus and
 * getAppointmentList, which send no body. arrive alone takes a field map instead of named fields.
 * Results are RxJava 1 Observables that send the request on subscribe.
 */
package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CancelDesEntity;
import com.syrelio.driver.data.entity.ComplainResultEntity;
import com.syrelio.driver.data.entity.InvitationEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.data.entity.OrderSummaryEntity;
import com.syrelio.driver.data.entity.WaitFare;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.module.vo.OrderDataVO;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 订单接口 (taxi, special and express orders). uploadText is an UploadLocationMessage JSON.
 */
public interface OrderApi {

    @POST("order/reqHomeStatus")
    Observable<OrderHomeStatusEntity> reqHomeStatus();

    /**
     * status is a plain int filter sent as decimal text next to the paging values.
     */
    @FormUrlEncoded
    @POST("order/reqOrderList")
    Observable<OrderDataVO> reqOrderList(@Field("nowPage") int nowPage, @Field("pageSize") int pageSize,
                                         @Field("status") int status);

    @FormUrlEncoded
    @POST("order/reqGrab")
    Observable<OrderEntity> reqGrab(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/reqOrderDetail")
    Observable<OrderEntity> reqOrderDetail(@Field("orderUuid") String orderUuid);

    /**
     * uploadText travels as one form field, so form encoding escapes its braces and quotes.
     */
    @FormUrlEncoded
    @POST("order/reqPickUpPas")
    Observable<String> reqPickUpPas(@Field("orderUuid") String orderUuid, @Field("uploadText") String uploadText);

    @FormUrlEncoded
    @POST("order/reqDepart")
    Observable<String> reqDepart(@Field("orderUuid") String orderUuid, @Field("uploadText") String uploadText);

    /**
     * The arguments go in the order orderUuid, water, uploadText. water is a primitive double and
     * is therefore always sent.
     */
    @FormUrlEncoded
    @POST("order/reqGetOn")
    Observable<String> reqGetOn(@Field("orderUuid") String orderUuid, @Field("water") double water,
                                @Field("uploadText") String uploadText);

    @FormUrlEncoded
    @POST("order/arrive")
    Observable<String> arrive(@FieldMap Map<String, Object> fields);

    /**
     * line is a boxed Double, so null leaves the field out, while money, a primitive, is always
     * sent.
     */
    @FormUrlEncoded
    @POST("order/reqUpdateFare")
    Observable<String> reqUpdateFare(@Field("orderUuid") String orderUuid, @Field("money") double money,
                                     @Field("line") Double line);

    @FormUrlEncoded
    @POST("order/receiveCash")
    Observable<String> receiveCash(@Field("orderUuid") String orderUuid, @Field("uploadText") String uploadText);

    /**
     * reason here is free text; a null reason or uploadText is left out of the form.
     */
    @FormUrlEncoded
    @POST("order/reqCancelOrder")
    Observable<String> reqCancelOrder(@Field("orderUuid") String orderUuid, @Field("reason") String reason,
                                      @Field("uploadText") String uploadText);

    /**
     * Here reason is an int code rather than text as in reqCancelOrder, and remark carries the
     * text.
     */
    @FormUrlEncoded
    @POST("order/complainOrder")
    Observable<String> complainOrder(@Field("orderUuid") String orderUuid, @Field("remark") String remark,
                                     @Field("reason") int reason);

    @FormUrlEncoded
    @POST("order/rushFare")
    Observable<String> rushFare(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/isComplain")
    Observable<ComplainResultEntity> isComplain(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/cancelDescription")
    Observable<CancelDesEntity> cancelDescription(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/payByWechat")
    Observable<WxpayInfo> payByWechat(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/payByAlipay")
    Observable<String> payByAlipay(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/payByBalance")
    Observable<String> payByBalance(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/reqFareItems")
    Observable<OrderCostEntity> reqFareItems(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/getRealtimeFare")
    Observable<OrderCostEntity> getRealtimeFare(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/orderFare")
    Observable<OrderCostEntity> orderFare(@Field("orderUuid") String orderUuid);

    /**
     * The three modify values are boxed Integers. Any left null is not sent, while a zero is sent
     * as "0", so null and zero reach the server differently.
     */
    @FormUrlEncoded
    @POST("order/confirmFare")
    Observable<String> confirmFare(@Field("orderUuid") String orderUuid, @Field("modifyMileage") Integer modifyMileage,
                                   @Field("modifyTime") Integer modifyTime, @Field("modifyFare") Integer modifyFare,
                                   @Field("channelId") String channelId);

    @FormUrlEncoded
    @POST("order/waitFare")
    Observable<WaitFare> waitFare(@Field("orderUuid") String orderUuid);

    @POST("order/getAppointmentList")
    Observable<List<OrderSummaryEntity>> getAppointmentList();

    /**
     * canGrapOrders and getOrderPool are both keyed on an orderUuid and return different views of
     * the grab pool.
     */
    @FormUrlEncoded
    @POST("order/canGrapOrders")
    Observable<CanGrapOrdersEntity> canGrapOrders(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/getOrderPool")
    Observable<List<OrderSummaryEntity>> getOrderPool(@Field("orderUuid") String orderUuid);

    @FormUrlEncoded
    @POST("order/isInvitation")
    Observable<InvitationEntity> isInvitation(@Field("orderUuid") String orderUuid);
}
