/*
 * Holds the prepay parameters that payByWechat returns, all as strings, including the timestamp.
 */
package com.syrelio.driver.data.entity;

/**
 * 移动支付的预支付参数
 */
public class WxpayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
