/*
 * Keeps one application-wide instance that holds the application context. pay serializes the
 * prepay info to JSON with fastjson, hands it to BillingService on the WECHAT channel, and toasts
 * paid or unpaid from the result.
 */
package com.syrelio.driver.module.pay;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.stub.pay.BillingService;
import com.zenmevex.utils.ToastUtil;

/**
 * 微信支付：把服务端返回的预支付信息交给支付服务，并提示结果
 */
public class WxPayUtils {
    private static WxPayUtils sInstance;

    private final Context mContext;

    private WxPayUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later calls get the same instance whatever context
     * they pass.
     */
    public static synchronized WxPayUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WxPayUtils(context);
        }
        return sInstance;
    }

    public void pay(WxpayInfo wxpayInfo) {
        // Because of the short-circuit, a null wxpayInfo never reaches BillingService and goes
        // straight to the unpaid toast.
        boolean paid = wxpayInfo != null
                && BillingService.pay(BillingService.WECHAT, JSON.toJSONString(wxpayInfo));
        ToastUtil.getInstance().toast(mContext.getString(paid ? R.string.order_pay_success : R.string.order_pay_unpaid));
    }
}
