/*
 * Implements CarpoolSource by forwarding each carpool request to one of three injected API
 * interfaces and returning that API's Observable unchanged. Queue, start, complete, detail and
 * line lookups pass their arguments straight to CarpoolApi, as does the paged order list.
 * Receipt-code, task, pool, grab, merge, sequence and billing calls first pack their arguments
 * into a fastjson JSONObject body for DriverV2Api, and the fare lookup does the same for
 * ConfigApi. The only state is the three API references, so there is no call order to respect.
 */
package com.syrelio.driver.data.carpool;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.api.CarpoolApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.data.entity.CanGrapOrdersEntity;
import com.syrelio.driver.data.entity.CarpoolHomeOrderEntity;
import com.syrelio.driver.data.entity.CarpoolOrderEntity;
import com.syrelio.driver.data.entity.CarpoolPoolEntity;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.FareEntity;
import com.syrelio.driver.data.entity.LineCityEntity;
import com.syrelio.driver.data.entity.LineListEntity;
import com.syrelio.driver.data.entity.QueueEntity;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;
import com.syrelio.driver.data.entity.SequenceEntity;
import com.syrelio.driver.data.entity.TaskEntity;
import com.syrelio.driver.module.vo.OrderDataVO;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class CarpoolRepository implements CarpoolSource {
    /**
     * Set only by the injected constructor. An instance built with the DriverV2Api-only
     * constructor leaves this and configApi null, so it can serve just the DriverV2Api-backed
     * methods.
     */
    private CarpoolApi mCarpoolApi = null;
    private ConfigApi configApi = null;
    private DriverV2Api mDriverV2Api;

    /**
     * The DI graph uses this constructor. CarpoolRepository_Factory passes the same three APIs in
     * the same order: CarpoolApi, DriverV2Api, ConfigApi.
     */
    @Inject
    public CarpoolRepository(CarpoolApi mCarpoolApi, DriverV2Api mDriverV2Api, ConfigApi configApi) {
        this.mCarpoolApi = mCarpoolApi;
        this.mDriverV2Api = mDriverV2Api;
        this.configApi = configApi;
    }

    public CarpoolRepository(DriverV2Api mDriverV2Api) {
        this.mDriverV2Api = mDriverV2Api;
    }

    @Override
    public Observable<QueueEntity> reqQueueStatus() {
        return mCarpoolApi.reqQueueStatus();
    }

    @Override
    public Observable<String> reqOnQueue(double latitude, double longitude, String cityCode, String lineUuid) {
        return mCarpoolApi.reqOnQueue(latitude, longitude, cityCode, lineUuid);
    }

    @Override
    public Observable<String> reqOffQueue() {
        return mCarpoolApi.reqOffQueue();
    }

    @Override
    public Observable<CarpoolOrderEntity> reqStartOrder(String orderUuid) {
        return mCarpoolApi.reqStartOrder(orderUuid);
    }

    @Override
    public Observable<CarpoolOrderEntity> reqCompleteOrder(String orderUuid) {
        return mCarpoolApi.reqCompleteOrder(orderUuid);
    }

    @Override
    public Observable<CarpoolOrderEntity> reqDetailOrder(String orderUuid) {
        return mCarpoolApi.reqDetailOrder(orderUuid);
    }

    @Override
    public Observable<List<LineCityEntity>> reqCarpoolLineCity(double latitude, double longitude) {
        return mCarpoolApi.reqCarpoolLineCity(latitude, longitude);
    }

    @Override
    public Observable<List<LineListEntity>> reqCarpoolgetLineList(String cityCode) {
        return mCarpoolApi.reqCarpoolgetLineList(cityCode);
    }

    @Override
    public Observable<String> reqCarpoolOnDuty(double latitude, double longitude, String lineUuid) {
        return mCarpoolApi.reqCarpoolOnDuty(latitude, longitude, lineUuid);
    }

    @Override
    public Observable<List<ReceiptCodeEntity>> getAllReceiptCode(String mainOrderUuid) {
        // The literal string keys here become the request's field names. A renamed key changes
        // what is sent, even though the Java parameter stays the same.
        JSONObject data = new JSONObject();
        data.put("mainOrderUuid", mainOrderUuid);
        return mDriverV2Api.getAllReceiptCode(data);
    }

    @Override
    public Observable<String> confirmReceiptCode(String orderUuid, String receiptCode) {
        JSONObject data = new JSONObject();
        data.put("orderUuid", orderUuid);
        data.put("receiptCode", receiptCode);
        return mDriverV2Api.confirmReceiptCode(data);
    }

    @Override
    public Observable<List<CarpoolHomeOrderEntity>> getHomeOrder() {
        // The DriverV2Api method takes a body argument, so an empty JSONObject is passed when
        // there are no fields to send. underWay and getPoolCount follow the same pattern.
        return mDriverV2Api.getHomeOrder(new JSONObject());
    }

    @Override
    public Observable<List<TaskEntity>> getTaskList(String mainOrderUuid) {
        JSONObject data = new JSONObject();
        data.put("mainOrderUuid", mainOrderUuid);
        return mDriverV2Api.getOrderTaskList(data);
    }

    @Override
    public Observable<OrderDataVO> getCarpoolList(int nowPage, int pageSize, int timeType, String orderUuid, String telephone) {
        // Paging and filter values go to CarpoolApi as separate arguments, unlike getPoolInfo,
        // which wraps nowPage and pageSize in a JSON body.
        return mCarpoolApi.getOrderListNew(nowPage,pageSize,timeType,orderUuid,telephone);
    }

    @Override
    public Observable<DetailPasListEntity> getOrderDetailList(String mainOrderUuid) {
        JSONObject data = new JSONObject();
        data.put("mainOrderUuid", mainOrderUuid);
        return mDriverV2Api.getOrderDetailList(data);
    }

    @Override
    public Observable<DetailPasListEntity> stateChange(String mainOrderUuid, String orderUuid, int joinStatus, String receiptCode, double driverLat, double driverLng, String uploadText,int taskModel) {
        JSONObject data = new JSONObject();
        data.put("mainOrderUuid", mainOrderUuid);
        data.put("orderUuid", orderUuid);
        data.put("joinStatus", joinStatus);
        data.put("receiptCode", receiptCode);
        data.put("driverLat", driverLat);
        data.put("driverLng", driverLng);
        data.put("uploadText",uploadText);
        data.put("taskModel",taskModel);
        return mDriverV2Api.stateChange(data);
    }

    @Override
    public Observable<String> sequenceChange(List<SequenceEntity> orderList) {
        JSONObject data = new JSONObject();
        // The whole list is put under orderList, so the order of its elements is the sequence the
        // server receives.
        data.put("orderList", orderList);
        return mDriverV2Api.sequenceChange(data);
    }


    @Override
    public Observable<List<CarpoolHomeOrderEntity>> underWay() {
        return mDriverV2Api.underWay(new JSONObject());
    }

    @Override
    public Observable<CanGrapOrdersEntity> getPoolCount() {
        return mDriverV2Api.getPoolCount(new JSONObject());
    }

    @Override
    public Observable<List<CarpoolPoolEntity>> getPoolInfo(int nowPage, int pageSize) {
        JSONObject data = new JSONObject();
        data.put("nowPage", nowPage);
        data.put("pageSize", pageSize);
        return mDriverV2Api.getPoolInfo(data);
    }

    @Override
    public Observable<CarpoolOrderEntity> grabOrder(String orderUuid) {
        JSONObject data = new JSONObject();
        data.put("orderUuid", orderUuid);
        return mDriverV2Api.grabOrder(data);
    }

    @Override
    public Observable<List<CarpoolOrderEntity>> getOrderList(String[] orderUuidList) {
        JSONObject data = new JSONObject();
        // The array goes under orderUuidList in one body, so a single getMergerOrder call fetches
        // every listed order.
        data.put("orderUuidList", orderUuidList);
        return mDriverV2Api.getMergerOrder(data);
    }

    @Override
    public Observable<FareEntity> getFareItems(String orderUuid) {
        JSONObject data = new JSONObject();
        data.put("orderUuid", orderUuid);
        // identity is always sent as 2, whatever the order.
        data.put("identity",2);
        return configApi.getFareItems(data);
    }

    @Override
    public Observable<String> confirmBill(String orderUuid, int payer, double highwayFare, double excessBaggageFare, double otherFare) {
        // The payer code and the three fare amounts are passed through as they are, with no
        // rounding or range check before sending.
        JSONObject data = new JSONObject();
        data.put("orderUuid", orderUuid);
        data.put("payer", payer);
        data.put("highwayFare", highwayFare);
        data.put("excessBaggageFare", excessBaggageFare);
        data.put("otherFare",otherFare);
        return mDriverV2Api.confirmBill(data);
    }
}
