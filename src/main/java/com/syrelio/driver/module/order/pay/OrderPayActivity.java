/*
 * Lets the driver collect an order's fare online: actionStart passes the order id and fare as
 * extras, onCreate shows the fare, and the pay button opens a PaymentSheet whose result decides
 * the next step. A balance payment finishes the order locally through paid, while types 1 and 2
 * hand off to WxPayUtils or AlipayUtils. The activity listens on the greenrobot EventBus between
 * onCreate and onDestroy and closes when a matching order event arrives.
 */
package com.syrelio.driver.module.order.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.pay.AlipayUtils;
import com.syrelio.driver.module.pay.WxPayUtils;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.widget.dialog.PaymentSheet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线上收款：现金支付关闭时，司机在这里发起乘客的线上支付
 */
public class OrderPayActivity extends BaseActivity {

    private String mOrderUuid;
    private double mFare;

    public static void actionStart(Context context, String orderUuid, Double fare) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        // A null fare is stored as 0; the ternary promotes both branches to double, so the extra
        // is a double, matching getDoubleExtra in onCreate.
        intent.putExtra("FARE", fare == null ? 0 : fare);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        mFare = getIntent().getDoubleExtra("FARE", 0);
        ((TextView) findViewById(R.id.tv_price)).setText(String.valueOf(mFare));
        findViewById(R.id.tv_pay).setOnClickListener(v -> showPayment());
        // The registration lasts until onDestroy; the OrderEvent that paid posts reaches this
        // activity too, but onOrderEvent ignores its type 1.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showPayment() {
        new PaymentSheet(this).setPrice(mFare)
                .setOrderUuid(mOrderUuid)
                .setOnPayListener(new PaymentSheet.OnPayListener() {
                    @Override
                    public void paySuccess(int payType, String payInfo) {
                        // payInfo is read per type: type 1 is parsed as JSON into a WxpayInfo, and
                        // type 2 is passed unchanged to AlipayUtils; any other type is ignored, so
                        // that result has no effect here.
                        switch (payType) {
                            case 1:
                                WxPayUtils.getInstance(OrderPayActivity.this)
                                        .pay(JSON.parseObject(payInfo, WxpayInfo.class));
                                break;
                            case 2:
                                AlipayUtils.getInstance(OrderPayActivity.this).pay(payInfo);
                                break;
                            case 3:
                                // 余额已扣款，订单完成
                                paid();
                                break;
                        }
                    }

                    @Override
                    public void payFailed(String msg) {
                        toast(msg);
                    }
                })
                .show();
    }

    private void paid() {
        toast(getString(R.string.order_pay_success));
        // Puts the driver back to empty driving, then announces the order as type 1 with its fare,
        // before closing.
        EventBus.getDefault().post(new SocketEvent(SocketEvent.BIZ_STATUS, BizStatus.EMPTY_DRIVING));
        EventBus.getDefault().post(new OrderEvent(1, mOrderUuid, mFare));
        finish();
    }

    /**
     * 乘客线上支付完成（2003）或订单结束（3004）时关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        if (event.type == 2003 || event.type == 3004) {
            finish();
        }
    }
}
