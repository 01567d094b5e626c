/*
 * Holds two public name strings; both stay null until set.
 */
package com.syrelio.driver.data.entity;

/**
 * 已开通城市
 */
public class OpenedEntity {
    public String manageName;
    public String manageNamePinyin;
}
