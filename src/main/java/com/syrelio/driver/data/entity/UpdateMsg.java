package com.syrelio.driver.data.entity;

public class UpdateMsg {

    /**
     * 对方主键
     */
    public String targetUuid;

    /**
     * 消息主键
     */
    public String uuid;

    /**
     * Held alongside uuid.
     */
    public String messageUuid;

    /**
     * 状态
     */
    public int status;

    /**
     * 已读时间
     */
    public long readTime;
}
