/*
 * Getter/setter bean with one counter, which starts at 0 until set.
 */
package com.syrelio.driver.data.entity;

/**
 * 消息提示
 */
public class GovernEntity {
    private int unreadCount;    // 未读消息数

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
