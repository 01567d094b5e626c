/*
 * Getter/setter bean for the common config section; both flags start false, so any flag never set
 * reads as off.
 */
package com.syrelio.driver.data.entity;

/**
 * commonConfig of the V2 config.
 */
public class CommonValueEntity {
    private boolean https;
    private boolean privacyNumber;  // 是否使用隐私号

    public boolean isHttps() {
        return https;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public boolean isPrivacyNumber() {
        return privacyNumber;
    }

    public void setPrivacyNumber(boolean privacyNumber) {
        this.privacyNumber = privacyNumber;
    }
}
