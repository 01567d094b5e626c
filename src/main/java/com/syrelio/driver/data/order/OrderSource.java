/*
 * Contract shared by the order repository and the local order source. Every call returns an rx
 * Observable except cacheOrder and ignoringOrder, which run synchronously and return nothing. One
 * implementation keeps cached detail and the ignore list in memory and SP, and the other combines
 * that with remote calls. Order identifiers are passed as strings, named either orderUuid or uuid.
 */
package com.syrelio.driver.data.order;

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

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface OrderSource {

    Observable<OrderHomeStatusEntity> reqHomeStatus();

    Observable<OrderDataVO> reqOrderList(int page, int pageSize, int status);

    Observable<OrderEntity> reqGrab(String uuid);

    /**
     * An implementation may emit a null entity here. The local source does so on a cache miss.
     */
    Observable<OrderEntity> reqOrderDetail(String orderUuid);

    /**
     * When force is true, the local source completes empty and the repository goes straight to the
     * remote source.
     */
    Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean force);

    /**
     * Entities that are null or have an empty uuid are skipped by the local implementation.
     */
    void cacheOrder(OrderEntity entity);

    Observable<String> reqPickUpPas(String orderUuid, String location);

    Observable<String> reqDepart(String orderUuid, String location);

    Observable<String> reqGetOn(String orderUuid, double water, String location);

    /**
     * The field layout of the map is not fixed by this interface.
     */
    Observable<String> arrive(HashMap<String,Object> hashMap);

    Observable<String> reqUpdateFare(String orderUuid, double money, Double line);

    Observable<String> receiveCash(String orderUuid, String uploadText);

    Observable<String> reqCancelOrder(String orderUuid, String reason, String uploadText);

    Observable<String> complainOrder(String orderUuid, String remark, int reason);

    Observable<String> rushFare(String orderUuid);

    Observable<ComplainResultEntity> isComplain(String orderUuid);

    Observable<CancelDesEntity> cancelDescription(String orderUuid);

    Observable<WxpayInfo> payByWechat(String uuid);

    Observable<String> payByAlipay(String uuid);

    Observable<String> payByBalance(String uuid);

    Observable<OrderCostEntity> reqFareItems(String orderUuid);

    Observable<OrderCostEntity> getRealtimeFare(String orderUuid);

    Observable<OrderCostEntity> orderFare(String orderUuid);

    /**
     * The boxed Integer parameters allow callers to pass null for values they are not changing.
     */
    Observable<String> confirmFare(String orderUuid, Integer modifyMileage, Integer modifyTime, Integer modifyFare,String channelId);

    Observable<WaitFare> waitFare(String uuid);

    Observable<List<OrderSummaryEntity>> getAppointmentList();

    Observable<CanGrapOrdersEntity> canGrapOrders(String uuid);

    Observable<List<OrderSummaryEntity>> getOrderPool(String uuid);

    /**
     * A repeated id is ignored, so the stored list holds each id once, newest first.
     */
    void ignoringOrder(String orderUuid);

    /**
     * This may complete without emitting when no list has been stored yet.
     */
    Observable<List<String>> ignoreList();

    Observable<InvitationEntity> isInvitation(String uuid);
}
