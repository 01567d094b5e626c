/*
 * Local side of the order contract. It holds an in-memory map of order entities keyed by uuid,
 * which is lost with the instance. It also holds a list of ignored order ids, persisted through
 * the injected SP and cached in a field. Only the two detail reads, cacheOrder, ignoringOrder and
 * ignoreList do any work. Every other method returns null instead of an Observable, so callers
 * must not subscribe to their results. SP is field-injected after construction, so the ignore-list
 * methods rely on injection having finished.
 */
package com.syrelio.driver.data.order.local;

import android.text.TextUtils;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class OrderLocalSource implements OrderSource {

    /**
     * Key under which the ignore list is stored in SP.
     */
    private static final String KEY_IGNORING_ORDER = "IGNORING_ORDER";

    /**
     * The members injector sets this after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    SP mSP;

    /**
     * Keyed by entity.uuid. A later put for the same uuid replaces the earlier entity.
     */
    private Map<String, OrderEntity> mOrders;

    /**
     * This stays null until the first ignoringOrder or ignoreList call loads it from SP.
     */
    private List<String> mIgnoreList;

    @Inject
    public OrderLocalSource() {
        mOrders = new HashMap<>();
    }

    @Override
    public Observable<OrderHomeStatusEntity> reqHomeStatus() {
        return null;
    }

    @Override
    public Observable<OrderDataVO> reqOrderList(int page, int pageSize, int status) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqGrab(String uuid) {
        return null;
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid) {
        // Observable.just wraps the lookup result, so a miss emits a null item rather than
        // completing empty. The repository's takeFirst relies on this and filters the null out.
        return Observable.just(mOrders.get(orderUuid));
    }

    @Override
    public Observable<OrderEntity> reqOrderDetail(String orderUuid, boolean force) {
        // A forced read completes immediately without emitting, so a cached entry is never
        // returned.
        if(force) {
            return Observable.empty();
        } else {
            return Observable.just(mOrders.get(orderUuid));
        }
    }

    @Override
    public void cacheOrder(OrderEntity entity) {
        // Rejecting empty ids keeps "" and null out of the map's keys.
        if(entity == null || TextUtils.isEmpty(entity.uuid)) return;
        mOrders.put(entity.uuid, entity);
    }

    @Override
    public Observable<String> reqPickUpPas(String orderUuid, String location) {
        return null;
    }

    @Override
    public Observable<String> reqDepart(String orderUuid, String location) {
        return null;
    }

    @Override
    public Observable<String> reqGetOn(String orderUuid, double water, String location) {
        return null;
    }

    @Override
    public Observable<String> arrive(HashMap<String, Object> hashMap) {
        return null;
    }

    @Override
    public Observable<String> reqUpdateFare(String orderUuid, double money, Double line) {
        return null;
    }

    @Override
    public Observable<String> receiveCash(String orderUuid, String uploadText) {
        return null;
    }

    @Override
    public Observable<String> reqCancelOrder(String orderUuid, String reason, String uploadText) {
        return null;
    }

    @Override
    public Observable<String> complainOrder(String orderUuid, String remark, int reason) {
        return null;
    }

    @Override
    public Observable<String> rushFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<ComplainResultEntity> isComplain(String orderUuid) {
        return null;
    }

    @Override
    public Observable<CancelDesEntity> cancelDescription(String orderUuid) {
        return null;
    }

    @Override
    public Observable<WxpayInfo> payByWechat(String uuid) {
        return null;
    }

    @Override
    public Observable<String> payByAlipay(String uuid) {
        return null;
    }

    @Override
    public Observable<String> payByBalance(String uuid) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> reqFareItems(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> getRealtimeFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<OrderCostEntity> orderFare(String orderUuid) {
        return null;
    }

    @Override
    public Observable<String> confirmFare(String orderUuid, Integer modifyMileage, Integer modifyTime, Integer modifyFare, String channelId) {
        return null;
    }

    @Override
    public Observable<WaitFare> waitFare(String uuid) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getAppointmentList() {
        return null;
    }

    @Override
    public Observable<CanGrapOrdersEntity> canGrapOrders(String uuid) {
        return null;
    }

    @Override
    public Observable<List<OrderSummaryEntity>> getOrderPool(String uuid) {
        return null;
    }

    @Override
    public void ignoringOrder(String orderUuid) {
        // A null id returns early without touching SP.
        if(orderUuid == null) return;
        if(mIgnoreList == null) {
            // SP is read only while the field is null. After that, the in-memory list is what gets
            // extended and written back.
            mIgnoreList = mSP.getList(KEY_IGNORING_ORDER, String.class);
        }
        // SP can return null when no list is stored, so an empty list is started instead.
        if(mIgnoreList == null) mIgnoreList = new ArrayList<>();
        // A linear scan finds duplicates. A repeated id returns before anything is written to SP.
        for(int i = 0; i < mIgnoreList.size(); i++) {
            if(mIgnoreList.get(i).equals(orderUuid)) return;
        }
        // Newest first, keep at most 50 entries
        mIgnoreList.add(0, orderUuid);
        // Example: the list holds 50 ids, a new id goes in at index 0 and the size becomes 51, so
        // index 50, the oldest entry, is removed. Only one entry is dropped per add.
        if(mIgnoreList.size() > 50) {
            mIgnoreList.remove(50);
        }
        // The whole list is written back to SP on every successful add.
        mSP.putList(KEY_IGNORING_ORDER, mIgnoreList);
    }

    @Override
    public Observable<List<String>> ignoreList() {
        // Each call reloads from SP and replaces the cached field, so what is emitted always
        // reflects what is stored.
        mIgnoreList = mSP.getList(KEY_IGNORING_ORDER, String.class);
        if(mIgnoreList == null) {
           // With nothing stored, the Observable completes without emitting any list.
           return Observable.empty();
        } else {
            return Observable.just(mIgnoreList);
        }
    }

    @Override
    public Observable<InvitationEntity> isInvitation(String uuid) {
        return null;
    }
}
