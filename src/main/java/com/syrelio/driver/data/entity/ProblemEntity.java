package com.syrelio.driver.data.entity;

/**
 * Help article entry; every field is a String, identity included.
 */
public class ProblemEntity {
    // 应用id
    public String appid;
    // 文章标题
    public String articleTitle;
    // 文章路径
    public String articleUrl;
    // 创建时间
    public String createOn;
    // 身份: 1、乘客，2、司机
    public String identity;
    // 标签
    public String tag;
    // 修改人
    public String updateBy;
    // 修改时间
    public String updateOn;
    // 问题简码
    public String uuid;
}
