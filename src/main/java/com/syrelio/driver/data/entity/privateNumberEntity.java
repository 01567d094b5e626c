/*
 * Holds one privacy mobile number string behind a getter and setter.
 */
package com.syrelio.driver.data.entity;

public class privateNumberEntity {

    private String privacyMobile;

    public String getPrivacyMobile() {
        return privacyMobile;
    }

    public void setPrivacyMobile(String privacyMobile) {
        this.privacyMobile = privacyMobile;
    }
}
