/*
 * Implements the order contract over two injected sources. Most calls go straight to the remote
 * source, and its results are returned untouched. Order detail reads are the exception: they check
 * the in-memory local cache before the network, and each remote detail result is written into that
 * cache as it passes. The ignore list is kept only by the local source. The repository's own
 * cacheOrder stores nothing, so the cache fills only through the detail pipelines.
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
import com.syrelio.driver.data.order.local.OrderLocalSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;
import com.syrelio.driver.module.vo.OrderDataVO;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class OrderRepository implements OrderSource {

    /**
     * This source holds the per-instance order cache and the persisted ignore list. The remote
     * source handles everything else.
     */
    private final OrderLocalSource mLocalSource;
    private final OrderRemoteSource mRemoteSource;

    @Inject
    public OrderRepository(OrderLocalSource mLocalSource, OrderRemoteSource mRemoteSource) {
        this.mLocalSource = mLocalSource;
        this.mRemoteSource = mRemoteSource;
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        // This and the other pass-through calls add no caching or retry; errors from the remote
        // Observable reach the subscriber as they are.
        return mRemoteSource.reqHomeStatus();
    }

    @Override
    public Observable<OrderDataVO> reqOrderList(int page, int pageSize, int status) {
        return mRemoteSource.reqOrderList(page, pageSize, status);
    }

    @Override
    public Observable<OrderEntity> reqGrab(String uuid) {
        // A grabbed order is not put into the local cache. Only the detail calls write there.
        return mRemoteSource.reqGrab(uuid);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid) {
        // concat subscribes to the remote stream only after the local one completes. The local
        // source emits the cached entity, or null on a miss, and takeFirst drops nulls. On a hit
        // the cached order is emitted and the chain ends without any network request. On a miss
        // the null is skipped and the remote call runs; its entity is cached, then emitted. If the
        // remote source also yields null, the stream completes with no item.
        return Observable.concat(
                mLocalSource.reqOrderDetail(orderUuid),
                mRemoteSource.reqOrderDetail(orderUuid).doOnNext(mLocalSource::cacheOrder)
        ).takeFirst(orderEntity -> orderEntity != null);
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean refresh) {
        if (refresh) {
            // A refresh skips the cache lookup but still overwrites the cached entry with the
            // fresh entity.
            return mRemoteSource.reqOrderDetail(orderUuid).doOnNext(mLocalSource::cacheOrder);
        } else {
            // Without refresh this falls back to the cache-first path above.
            return reqOrderDetail(orderUuid);
        }
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid, String location) {
        return mRemoteSource.reqPickUpPas(orderUuid, location);
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String location) {
        return mRemoteSource.reqDepart(orderUuid, location);
    }

    @Override
    public Observable<String> reqGetOn(String orderUuid, double water, String location) {
        return mRemoteSource.reqGetOn(orderUuid,water,location);
    }

    @Override
    public Observable<String> arrive(HashMap<String, Object> hashMap) {
        // The map is forwarded unchanged, so its keys and value types are whatever the remote
        // source expects.
        return mRemoteSource.arrive(hashMap);

    }

    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double money, Double line) {
        // line is a boxed Double and may be null; it is passed through without a check.
        return mRemoteSource.reqUpdateFare(orderUuid,money,line);
    }

    @Override
    public Observable<String> receiveCash(String orderUuid, String uploadText) {
        return mRemoteSource.receiveCash(orderUuid,uploadText);
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String reason, String uploadText) {
        return mRemoteSource.reqCancelOrder(orderUuid,reason,uploadText);
    }

    @Override
    public Observable<String> complainOrder(String orderUuid, String remark, int reason) {
        return mRemoteSource.complainOrder(orderUuid,remark,reason);
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return mRemoteSource.rushFare(orderUuid);
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return mRemoteSource.isComplain(orderUuid);
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return mRemoteSource.cancelDescription(orderUuid);
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String orderUuid) {
        return mRemoteSource.payByWechat(orderUuid);
    }

    /**
     * This body is empty, so calling it on the repository leaves the cache untouched. The detail
     * methods call mLocalSource.cacheOrder themselves.
     */
    @Override
    public void cacheOrder(OrderEntity entity) {

    }

    @Override
    public Observable<String> payByAlipay(String orderUuid) {
        return mRemoteSource.payByAlipay(orderUuid);
    }

    @Override
    public Observable<String> payByBalance(String orderUuid) {
        return mRemoteSource.payByBalance(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return mRemoteSource.reqFareItems(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return mRemoteSource.getRealtimeFare(orderUuid);
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return mRemoteSource.orderFare(orderUuid);
    }

    @Override
    public Observable<String> confirmFare(String orderUuid, Integer modifyMileage,
                                          Integer modifyTime , Integer modifyFare,String channelId) {
        // The three modify values are boxed Integers. Any of them may be null and is forwarded as
        // given.
        return mRemoteSource.confirmFare(orderUuid,modifyMileage,modifyTime,modifyFare,channelId);
    }

    @Override
    public Observable<WaitFare> waitFare(String orderUuid) {
        return mRemoteSource.waitFare(orderUuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return mRemoteSource.getAppointmentList();
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String orderUuid) {
        return mRemoteSource.canGrapOrders(orderUuid);
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String orderUuid) {
        return mRemoteSource.getOrderPool(orderUuid);
    }

    @Override
    public void ignoringOrder(String uuid) {
        // This is purely local and synchronous, with no remote call. The local source persists the
        // id through SP before returning.
        mLocalSource.ignoringOrder(uuid);
    }

    @Override
    public Observable<List<String>> ignoreList() {
        // When nothing is stored, the Observable completes without emitting, rather than emitting
        // an empty list.
        return mLocalSource.ignoreList();
    }

    @Override
    public Observable<InvitationEntity> isInvitation(String orderUuid) {
        return mRemoteSource.isInvitation(orderUuid);
    }
}
