/*
 * Keeps one application-wide instance that holds the application context. pay hands the
 * server-signed order string to BillingService on the ALIPAY channel and turns the returned
 * boolean into a paid or unpaid toast.
 */
package com.syrelio.driver.module.pay;

import android.content.Context;

import com.syrelio.driver.R;
import com.syrelio.driver.stub.pay.BillingService;
import com.zenmevex.utils.ToastUtil;

/**
 * 支付宝支付：把服务端签好的订单串交给支付服务，并提示结果
 */
public class AlipayUtils {
    private static AlipayUtils sInstance;

    private final Context mContext;

    private AlipayUtils(Context context) {
        // The application context means the long-lived singleton keeps no Activity alive.
        mContext = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create one instance; later calls ignore the
     * context they pass.
     */
    public static synchronized AlipayUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AlipayUtils(context);
        }
        return sInstance;
    }

    public void pay(String payInfo) {
        // A false result gives the "unpaid" toast.
        boolean paid = BillingService.pay(BillingService.ALIPAY, payInfo);
        ToastUtil.getInstance().toast(mContext.getString(paid ? R.string.order_pay_success : R.string.order_pay_unpaid));
    }
}
