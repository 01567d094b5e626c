package com.syrelio.driver.stub.pay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the payment SDKs behind AlipayUtils and WxPayUtils (two wallet payment
 * services this project can't reach). It takes the signed order text a client hands over, keeps
 * it, and answers whether the passenger paid: always unpaid, unless a test's own call to
 * {@link #setPaid(boolean)} says otherwise. An empty order is never paid.
 */
public final class BillingService {
    public static final int WECHAT = 1;
    public static final int ALIPAY = 2;

    private static volatile boolean sPaid;
    private static final List<String> sOrders = Collections.synchronizedList(new ArrayList<>());

    private BillingService() {
    }

    /**
     * Hands one order to the billing service.
     *
     * @return true only when the order was paid
     */
    public static boolean pay(int channel, String orderInfo) {
        if (orderInfo == null || orderInfo.isEmpty()) {
            return false;
        }
        sOrders.add(channel + ":" + orderInfo);
        return sPaid;
    }

    /**
     * The orders handed over so far, each as "channel:order text", oldest first.
     */
    public static List<String> orders() {
        return new ArrayList<>(sOrders);
    }

    /**
     * For tests only: whether later orders count as paid; also forgets the orders handed over.
     */
    public static void setPaid(boolean paid) {
        sPaid = paid;
        sOrders.clear();
    }
}
