/*
 * Public-field city entry for carpool lines, identified by uuid.
 */
package com.syrelio.driver.data.entity;

/**
 * 拼车线路城市
 */
public class LineCityEntity {
    public String uuid;
    public String name;
    public int matchCurPoint;   // 1 当前位置所在城市
}
