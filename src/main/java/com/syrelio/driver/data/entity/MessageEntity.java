package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens; adding fields that cannot be serialized would
 * break this.
 */
public class MessageEntity implements Serializable {
    // 应用id
    public String appid;
    // 消息代理公司简码
    public String agentUuid;
    // 业务类型
    public int businessType;
    // 公司简码
    public String companyUuid;
    // 内容
    public String content;
    // 创建时间
    public long createOn;
    // 创建人
    public String creator;
    // 消息超连接
    public String linkUrl;
    public String objectUuid;
    // 消息头像
    public String pic;
    // 推送消息
    public String push;
    /**
     * readTime, sendTime and updateOn are long values.
     */
    public long readTime;
    public int sendObject;
    public long sendTime;
    public int sendType;
    // 消息状态
    public int status;
    // 目标人名称
    public String targetName;
    // 目标人手机号
    public String targetDriverMobile;
    public String title;
    // 消息类型
    public int type;
    public String updateBy;
    public long updateOn;
    // 消息简码
    public String uuid;
}
