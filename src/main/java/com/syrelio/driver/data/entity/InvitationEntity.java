package com.syrelio.driver.data.entity;

/**
 * 订单邀请
 */
public class InvitationEntity {
}
