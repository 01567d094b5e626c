/*
 * Getter/setter bean for one carpool main order's detail, with two nested static beans for the
 * passenger sub-orders and for the fences along the way. Status codes stay raw ints:
 * JoinState.getType(closeStatus, joinStatus) turns either the main pair or a sub-order's pair into
 * a stage. Getters hand back the stored lists themselves, not copies, so a caller that changes a
 * returned list changes this object. The nested classes hold no link to the outer one and can be
 * built on their own.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 拼车主单详情: the main order's state, its passengers and its electric fences.
 */
public class DetailPasListEntity {
    /**
     * Passed second to JoinState.getType; it only matters when the close status is not
     * CARPOOL_ORDER_CLOSE.
     */
    private int mainJoinStatus;
    /**
     * Checked first by JoinState.getType: a value equal to CarpoolStatus.CARPOOL_ORDER_CLOSE gives
     * CANCELED whatever mainJoinStatus holds.
     */
    private int mainCloseStatus;
    /**
     * Null until set; callers looping over it must handle null as well as an empty list.
     */
    private List<ListPasInfoBean> orderInfoList;
    private List<ElectricFenceInfo> wayfenceInfoList;

    public int getMainJoinStatus() {
        return mainJoinStatus;
    }

    public void setMainJoinStatus(int mainJoinStatus) {
        this.mainJoinStatus = mainJoinStatus;
    }

    public int getMainCloseStatus() {
        return mainCloseStatus;
    }

    public void setMainCloseStatus(int mainCloseStatus) {
        this.mainCloseStatus = mainCloseStatus;
    }

    public List<ListPasInfoBean> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getOrderInfoList.
     */
    public void setOrderInfoList(List<ListPasInfoBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    public List<ElectricFenceInfo> getWayfenceInfoList() {
        return wayfenceInfoList;
    }

    public void setWayfenceInfoList(List<ElectricFenceInfo> wayfenceInfoList) {
        this.wayfenceInfoList = wayfenceInfoList;
    }

    /**
     * 乘客子订单
     */
    public static class ListPasInfoBean {
        private String orderUuid;
        /**
         * Together with closeStatus below this has the same pair shape as the main order; e.g. a
         * closeStatus equal to CARPOOL_ORDER_CLOSE makes JoinState.getType return CANCELED before
         * joinStatus is read.
         */
        private int joinStatus;
        private int closeStatus;
        private int typeModule; // 3 乘客 其他 捎货
        /**
         * An int ordering key; nothing here sorts by it, so the list keeps whatever order it was
         * given in.
         */
        private int handleSequence;
        private int actualPasNum;
        private String originAddress;
        private String destAddress;
        /**
         * The four coordinates are primitive doubles, so an unset point reads as 0.0, 0.0 rather
         * than null; build LatLng(originLat, originLng) with latitude first.
         */
        private double originLat;
        private double originLng;
        private double destLat;
        private double destLng;
        /**
         * Any of the three numbers may be null; this bean does not choose between them.
         */
        private String passengerMobile;
        private String senderMobile;
        private String receiverMobile;
        /**
         * Primitive, so unlike CarpoolOrderEntity.totalFare it is never null and reads 0.0 when
         * unset.
         */
        private double totalFare;

        public String getOrderUuid() {
            return orderUuid;
        }

        public void setOrderUuid(String orderUuid) {
            this.orderUuid = orderUuid;
        }

        public int getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(int joinStatus) {
            this.joinStatus = joinStatus;
        }

        public int getCloseStatus() {
            return closeStatus;
        }

        public void setCloseStatus(int closeStatus) {
            this.closeStatus = closeStatus;
        }

        public int getTypeModule() {
            return typeModule;
        }

        public void setTypeModule(int typeModule) {
            this.typeModule = typeModule;
        }

        public int getHandleSequence() {
            return handleSequence;
        }

        public void setHandleSequence(int handleSequence) {
            this.handleSequence = handleSequence;
        }

        public int getActualPasNum() {
            return actualPasNum;
        }

        public void setActualPasNum(int actualPasNum) {
            this.actualPasNum = actualPasNum;
        }

        public String getOriginAddress() {
            return originAddress;
        }

        public void setOriginAddress(String originAddress) {
            this.originAddress = originAddress;
        }

        public String getDestAddress() {
            return destAddress;
        }

        public void setDestAddress(String destAddress) {
            this.destAddress = destAddress;
        }

        public double getOriginLat() {
            return originLat;
        }

        public void setOriginLat(double originLat) {
            this.originLat = originLat;
        }

        public double getOriginLng() {
            return originLng;
        }

        public void setOriginLng(double originLng) {
            this.originLng = originLng;
        }

        public double getDestLat() {
            return destLat;
        }

        public void setDestLat(double destLat) {
            this.destLat = destLat;
        }

        public double getDestLng() {
            return destLng;
        }

        public void setDestLng(double destLng) {
            this.destLng = destLng;
        }

        public String getPassengerMobile() {
            return passengerMobile;
        }

        public void setPassengerMobile(String passengerMobile) {
            this.passengerMobile = passengerMobile;
        }

        public String getSenderMobile() {
            return senderMobile;
        }

        public void setSenderMobile(String senderMobile) {
            this.senderMobile = senderMobile;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public double getTotalFare() {
            return totalFare;
        }

        public void setTotalFare(double totalFare) {
            this.totalFare = totalFare;
        }
    }

    /**
     * 电子围栏: type 0 is a circle (centre and radius), any other a polygon of "lng,lat" points.
     */
    public static class ElectricFenceInfo {
        /**
         * Selects which of the other fields matter; the group that does not apply keeps its
         * defaults, 0 or null.
         */
        private int fenceType;
        private double centreLat;
        private double centreLng;
        /**
         * Circle radius held as a whole number; it has meaning only for fence type 0.
         */
        private int radius;
        /**
         * Each entry is one "lng,lat" text, longitude before latitude, the reverse of LatLng's
         * order; e.g. "120.5,30.1" splits on the comma into longitude 120.5 and latitude 30.1.
         */
        private List<String> points;

        public int getFenceType() {
            return fenceType;
        }

        public void setFenceType(int fenceType) {
            this.fenceType = fenceType;
        }

        public double getCentreLat() {
            return centreLat;
        }

        public void setCentreLat(double centreLat) {
            this.centreLat = centreLat;
        }

        public double getCentreLng() {
            return centreLng;
        }

        public void setCentreLng(double centreLng) {
            this.centreLng = centreLng;
        }

        public int getRadius() {
            return radius;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        /**
         * Returns the stored list itself, or null when no points were set.
         */
        public List<String> getPoints() {
            return points;
        }

        public void setPoints(List<String> points) {
            this.points = points;
        }
    }
}
