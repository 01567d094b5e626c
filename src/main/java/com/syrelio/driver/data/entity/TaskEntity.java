/*
 * Getter/setter bean for one task in a carpool main order. It shares field names with
 * DetailPasListEntity.ListPasInfoBean but has no coordinates, sequence or passenger count, so it
 * cannot place or order a task by itself.
 */
package com.syrelio.driver.data.entity;

/**
 * 拼车主单中的一项任务(乘客子订单)
 */
public class TaskEntity {
    private String orderUuid;
    /**
     * Raw pair with closeStatus; JoinState.getType(closeStatus, joinStatus) maps it to a stage,
     * e.g. a close status equal to CARPOOL_ORDER_CLOSE gives CANCELED before joinStatus is looked
     * at.
     */
    private int joinStatus;
    private int closeStatus;
    private String originAddress;
    private String destAddress;
    private int typeModule;  // 3 乘客 其他 捎货
    /**
     * Either number may be null; nothing here picks between them.
     */
    private String passengerMobile;
    private String senderMobile;
    /**
     * Primitive, so an unset fare reads 0.0 rather than null.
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

    public int getTypeModule() {
        return typeModule;
    }

    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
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

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
}
