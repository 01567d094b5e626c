package com.syrelio.driver.data.entity;

/**
 * One feedback entry; createOn and updateOn are long values.
 */
public class FeedBackEntity {
    // 应用id
    public String appid;
    // 意见描述
    public String content;
    // 创建时间
    public long createOn;
    // 身份：1、司机，2、运营端
    public int identity;
    // 回复内容
    public String replyContent;
    // 意见状态：0、待处理，1、已处理
    public int status;
    // 标题
    public String title;
    public String updateBy;
    public long updateOn;
    // 用户uuid
    public String userUuid;
    // 意见简码
    public String uuid;
}
