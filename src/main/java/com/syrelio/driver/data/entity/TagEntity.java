package com.syrelio.driver.data.entity;

/**
 * One rating tag; createOn is a long while updateOn is a String.
 */
public class TagEntity {
    // 司机uuid
    public String driverUuid;
    // 最后一次修改人
    public String updateBy;
    // 修改时间
    public String updateOn;
    // 标签次数
    public int tagCount;
    // 标签名字
    public String tagName;
    // 标签简码
    public String tagUuid;
    // 唯一简码
    public String uuid;
    // 创建时间
    public long createOn;


}
