/*
 * Implements OrderSource by forwarding each network call to OrderApi with its arguments unchanged
 * and returning that Observable untouched. Nothing is retried, mapped or cached here. Whether a
 * request runs on subscription, which thread it uses and how its errors surface are settled by
 * OrderApi and the subscriber. The members that make no API call keep no state in this class.
 */
package com.syrelio.driver.data.order.remote;

import com.syrelio.driver.api.OrderApi;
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
import com.syrelio.driver.data.order.OrderSource;
import com.syrelio.driver.module.vo.OrderDataVO;
import com.zenmevex.utils.SP;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Network half of OrderSource. The location texts the callers hand over (the last argument of
 * the trip steps, receiveCash and reqCancelOrder) all go to the server as uploadText; the local
 * cache and ignore list are not served here.
 */
public class OrderRemoteSource implements OrderSource {

    /**
     * The only collaborator this class keeps; every forwarded call goes through it.
     */
    private final OrderApi mOrderApi;

    @Inject
    public OrderRemoteSource(OrderApi orderApi, SP sp) {
        mOrderApi = orderApi;
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return mOrderApi.reqHomeStatus();
    }

    @Override
    public Observable<OrderDataVO> reqOrderList(int page, int pageSize, int status) {
        // page, pageSize and status are not checked, so zero or negative values reach the API as
        // given.
        return mOrderApi.reqOrderList(page, pageSize, status);
    }

    @Override
    public Observable<OrderEntity> reqGrab(String uuid) {
        // The grabbed order is returned but not kept; cacheOrder in this class stores nothing.
        return mOrderApi.reqGrab(uuid);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid) {
        return mOrderApi.reqOrderDetail(orderUuid);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean force) {
        return mOrderApi.reqOrderDetail(orderUuid);
    }

    @Override
    public void cacheOrder(OrderEntity entity) {
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid, String uploadText) {
        // Trip-step calls send the order id and then the location text; reqGetOn puts water
        // between them, following the API's argument order.
        return mOrderApi.reqPickUpPas(orderUuid, uploadText);
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String uploadText) {
        return mOrderApi.reqDepart(orderUuid, uploadText);
    }

    @Override
    public Observable<String> reqGetOn(String orderUuid, double water, String uploadText) {
        return mOrderApi.reqGetOn(orderUuid, water, uploadText);
    }

    @Override
    public Observable<String> arrive(HashMap<String, Object> hashMap) {
        // Arrival takes an open map; keys and value types pass through without checks, so the
        // caller must build exactly what the API expects.
        return mOrderApi.arrive(hashMap);
    }

    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double money, Double line) {
        // line is a boxed Double and may be null; it goes to the API as is, unlike the primitive
        // money.
        return mOrderApi.reqUpdateFare(orderUuid, money, line);
    }

    @Override
    public Observable<String> receiveCash(String orderUuid, String uploadText) {
        return mOrderApi.receiveCash(orderUuid, uploadText);
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String reason, String uploadText) {
        // The order is kept as order id, reason text, then location text; swapping the two strings
        // would compile but send them in the wrong fields.
        return mOrderApi.reqCancelOrder(orderUuid, reason, uploadText);
    }

    /**
     * OrderRepository hands the arguments on as (orderUuid, remark, reason).
     */
    @Override
    public Observable<String> complainOrder(String orderUuid, String remark, int reason) {
        return mOrderApi.complainOrder(orderUuid, remark, reason);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return mOrderApi.rushFare(orderUuid);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return mOrderApi.isComplain(orderUuid);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return mOrderApi.cancelDescription(orderUuid);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String uuid) {
        // Returns prepay parameters as a WxpayInfo, while the alipay and balance calls return a
        // plain string.
        return mOrderApi.payByWechat(uuid);
    }

    @Override
    public Observable<String> payByAlipay(String uuid) {
        return mOrderApi.payByAlipay(uuid);
    }

    @Override
    public Observable<String> payByBalance(String uuid) {
        return mOrderApi.payByBalance(uuid);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        // One of three fare queries sharing the OrderCostEntity result; each has its own OrderApi
        // method, and none falls back to another.
        return mOrderApi.reqFareItems(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return mOrderApi.getRealtimeFare(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mOrderApi.orderFare(orderUuid);
    }

    @Override
    public Observable<String> confirmFare(String orderUuid, Integer modifyMileage, Integer modifyTime,
                                          Integer modifyFare, String channelId) {
        // All five adjustment arguments are boxed, so nulls pass straight through to the API.
        return mOrderApi.confirmFare(orderUuid, modifyMileage, modifyTime, modifyFare, channelId);
    }

    @Override
    public Observable<WaitFare> waitFare(String uuid) {
        return mOrderApi.waitFare(uuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        // An empty list is handed back as is; it is not turned into an error here.
        return mOrderApi.getAppointmentList();
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String uuid) {
        return mOrderApi.canGrapOrders(uuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String uuid) {
        // Same list type as getAppointmentList, fetched for the given uuid.
        return mOrderApi.getOrderPool(uuid);
    }

    @Override
    public void ignoringOrder(String orderUuid) {
    }

    @Override
    public Observable<List<String>> ignoreList() {
        return null;
    }

    @Override
    public Observable<InvitationEntity> isInvitation(String uuid) {
        return mOrderApi.isInvitation(uuid);
    }
}
