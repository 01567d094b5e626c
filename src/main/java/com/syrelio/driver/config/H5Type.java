/*
 * Enum of web page types, each pairing a display title with a page url.
 */
package com.syrelio.driver.config;

import java.io.Serializable;

public enum H5Type implements Serializable{
    EXPLAIN_RULE("规则说明", null),
    PRICE_RULE("计价规则", null),
    ABOUT_US("关于我们", null),
    SYSTEM_NOTICE("系统通知", null),
    COMMON_PROBLEMS("常见问题", null),
    USER_AGREEMENT("用户协议", null),
    RECORDING("录音信息收集及隐私保护协议", null),
    PRIVACY_POLICY("隐私协议", null);

    private String name, url;

    H5Type(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /**
     * Gives the display title, so printing a constant shows its title.
     */
    public String toString() {
        return name;
    }

    /**
     * Appends a fixed appid query parameter to the stored url on every call.
     */
    public String getUrl() {
        return url + "?appid=YOUR_APP_ID";
    }
}
