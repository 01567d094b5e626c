/*
 * Copies a message entity into an object that, being Serializable, can be put in an Intent extra
 * and passed between screens.
 */
package com.syrelio.driver.module.vo;

import com.syrelio.driver.data.entity.MessageEntity;

import java.io.Serializable;

/**
 * 消息：type 1 系统消息, 3 流水消息; sendType 1 单点消息, 2 群点消息 (linkUrl); status 1 未读
 */
public class MessageVO implements Serializable {
    public String uuid;
    public String title;
    public String content;
    public String linkUrl;
    public int status;
    public int type;
    public int sendType;
    public long sendTime;

    /**
     * Copies all eight fields one to one; status, type and sendType keep the raw codes in the
     * class comment, with no mapping.
     */
    public static MessageVO createFrom(MessageEntity entity) {
        MessageVO vo = new MessageVO();
        vo.uuid = entity.uuid;
        vo.title = entity.title;
        vo.content = entity.content;
        vo.linkUrl = entity.linkUrl;
        vo.status = entity.status;
        vo.type = entity.type;
        vo.sendType = entity.sendType;
        vo.sendTime = entity.sendTime;
        return vo;
    }
}
