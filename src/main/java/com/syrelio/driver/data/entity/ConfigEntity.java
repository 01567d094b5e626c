package com.syrelio.driver.data.entity;

/**
 * One H5 page of h5UrlConfig.
 */
public class ConfigEntity {
    public String key;
    /**
     * Paired with key; the whole list comes from the h5UrlConfig text.
     */
    public String value;
}
