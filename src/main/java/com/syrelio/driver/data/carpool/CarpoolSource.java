/*
 * Contract for the driver app's carpool data: queue state, order lifecycle, line and city lookups,
 * receipt codes, tasks, the order pool, order merging, fares and bill confirmation. Every method
 * returns an rx Observable that delivers the server's reply. In CarpoolRepository, the one
 * implementation shown, each method maps to a single API call.
 */
package com.syrelio.driver.data.carpool;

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

import rx.Observable;

public interface CarpoolSource {
    Observable<QueueEntity> reqQueueStatus();

    /**
     * The coordinates, city code and line UUID go to CarpoolApi unchanged. CarpoolRepository makes
     * no local check that the line belongs to the city.
     */
    Observable<String> reqOnQueue(double latitude, double longitude, String cityCode, String lineUuid);

    Observable<String> reqOffQueue();

    Observable<CarpoolOrderEntity> reqStartOrder(String orderUuid);

    Observable<CarpoolOrderEntity> reqCompleteOrder(String orderUuid);

    Observable<CarpoolOrderEntity> reqDetailOrder(String orderUuid);

    Observable<List<LineCityEntity>> reqCarpoolLineCity(double latitude, double longitude);

    Observable<List<LineListEntity>> reqCarpoolgetLineList(String cityCode);

    Observable<String> reqCarpoolOnDuty(double latitude, double longitude, String lineUuid);

    Observable<List<ReceiptCodeEntity>> getAllReceiptCode(String mainOrderUuid);

    Observable<String> confirmReceiptCode(String orderUuid, String receiptCode);

    Observable<List<CarpoolHomeOrderEntity>> getHomeOrder();

    Observable<List<CarpoolHomeOrderEntity>> underWay();

    Observable<List<TaskEntity>> getTaskList(String mainOrderUuid);

    /**
     * nowPage and pageSize select a page, while timeType, orderUuid and telephone are passed along
     * as filters. CarpoolRepository forwards all five to CarpoolApi unchanged.
     */
    Observable<OrderDataVO> getCarpoolList(int nowPage, int pageSize, int timeType, String orderUuid, String telephone);

    Observable<DetailPasListEntity> getOrderDetailList(String mainOrderUuid);

    /**
     * CarpoolRepository sends status under the key joinStatus and sends the driver's coordinates
     * with every state change. The reply is a fresh DetailPasListEntity for the main order.
     */
    Observable<DetailPasListEntity> stateChange(String mainOrderUuid, String orderUuid, int status, String receiptCode, double driverLat, double driverLng, String uploadText, int taskModel);

    Observable<String> sequenceChange(List<SequenceEntity> orderList);

    Observable<CanGrapOrdersEntity> getPoolCount();

    Observable<List<CarpoolPoolEntity>> getPoolInfo(int nowPage, int pageSize);

    Observable<CarpoolOrderEntity> grabOrder(String orderUuid);

    /**
     * All the UUIDs go in one request, and the reply is a list of orders, not one order per UUID.
     */
    Observable<List<CarpoolOrderEntity>> getOrderList(String[] orderUuidList);

    /**
     * CarpoolRepository routes this to ConfigApi rather than to a carpool API, adding a fixed
     * identity field to the request.
     */
    Observable<FareEntity> getFareItems(String orderUuid);

    Observable<String> confirmBill(String orderUuid, int payer, double highwayFare, double excessBaggageFare, double otherFare);
}
