package com.syrelio.driver.data.entity;

/**
 * 订单邀请
 */
public class InvitationEntity {
    public int isInvitation;    // 1 已邀请
}
