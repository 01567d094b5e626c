/*
 * Holds one site's id, name and queue status; queueStatus defaults to 0.
 */
package com.syrelio.driver.data.entity;

public class QueueCityEntity {
    // site简码字段id
    public String siteUuid;
    // 站点名字
    public String siteName;
    // 排队状态
    public int queueStatus;

}
