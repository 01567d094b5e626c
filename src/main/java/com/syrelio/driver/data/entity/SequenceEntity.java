/*
 * Bean linking an order id to a main order id through an int sequence. handleSequence defaults to
 * 0 and both ids to null. The class defines no ordering, so sorting by handleSequence must happen
 * outside it.
 */
package com.syrelio.driver.data.entity;

public class SequenceEntity {

    private String orderUuid;
    private int handleSequence;
    private String mainOrderUuid;


    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getHandleSequence() {
        return handleSequence;
    }

    public void setHandleSequence(int handleSequence) {
        this.handleSequence = handleSequence;
    }

    public String getMainOrderUuid() {
        return mainOrderUuid;
    }

    public void setMainOrderUuid(String mainOrderUuid) {
        this.mainOrderUuid = mainOrderUuid;
    }
}
