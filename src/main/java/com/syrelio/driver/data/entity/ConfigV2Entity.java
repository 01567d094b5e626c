/*
 * Getter/setter bean whose three sections stay raw JSON strings; each must be parsed into the type
 * named beside its field before use, and a missing section stays null.
 */
package com.syrelio.driver.data.entity;

/**
 * V2 config: each section is a JSON text.
 */
public class ConfigV2Entity {
    private String driverConfig;    // ConfigValueEntity
    private String commonConfig;    // CommonValueEntity
    /**
     * Parses to a list, not a single object, unlike the other two sections.
     */
    private String h5UrlConfig;     // List<ConfigEntity>

    public String getDriverConfig() {
        return driverConfig;
    }

    public void setDriverConfig(String driverConfig) {
        this.driverConfig = driverConfig;
    }

    public String getCommonConfig() {
        return commonConfig;
    }

    public void setCommonConfig(String commonConfig) {
        this.commonConfig = commonConfig;
    }

    public String getH5UrlConfig() {
        return h5UrlConfig;
    }

    public void setH5UrlConfig(String h5UrlConfig) {
        this.h5UrlConfig = h5UrlConfig;
    }
}
