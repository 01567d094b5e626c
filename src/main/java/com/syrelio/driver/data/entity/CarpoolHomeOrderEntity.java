package com.syrelio.driver.data.entity;

/**
 * 拼车主单 as the home page lists it.
 */
public class CarpoolHomeOrderEntity {
    public String mainOrderUuid;
    /**
     * Compare against the CarpoolStatus join bounds, as JoinState.getType does.
     */
    public int mainJoinStatus;
}
