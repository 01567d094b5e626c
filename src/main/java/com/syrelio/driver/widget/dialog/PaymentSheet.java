/*
 * Three payment buttons each call pay with a type code and the matching order-repository request
 * for the stored order uuid. pay runs removePayCache first and then subscribes to the chosen
 * request on RxUtil's schedulers. On success the sheet closes and the listener gets the type and
 * the result string; on failure it stays open and the listener gets a message. Dismissing clears
 * every pending subscription, so results that arrive later are dropped.
 */
package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * 乘客收款：选择微信、支付宝或余额支付，向服务端下单后把结果交给调用方
 */
public class PaymentSheet extends Dialog {

    /**
     * paySuccess 的类型：1 微信（payInfo 为预支付信息 JSON），2 支付宝（payInfo 为订单串），3 余额（已扣款）
     */
    public interface OnPayListener {
        void paySuccess(int payType, String payInfo);

        void payFailed(String msg);
    }

    @Inject
    OrderRepository mOrderRepository;
    @Inject
    ConfigRepository mConfigRepository;

    private final TextView mTvPrice;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private String mOrderUuid;
    private OnPayListener mListener;

    public PaymentSheet(Context context) {
        super(context);
        // The repository fields are filled here, before any button can be clicked.
        Application.getAppComponent().inject(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment_sheet);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvPrice = findViewById(R.id.tv_price);
        // The request is built at click time from the current mOrderUuid, so setOrderUuid must be
        // called before a button is tapped. WeChat's payment info is turned into a JSON string, so
        // each method hands the listener a String.
        findViewById(R.id.tv_wechat).setOnClickListener(v ->
                pay(1, mOrderRepository.payByWechat(mOrderUuid).map(info -> JSON.toJSONString(info))));
        findViewById(R.id.tv_alipay).setOnClickListener(v -> pay(2, mOrderRepository.payByAlipay(mOrderUuid)));
        findViewById(R.id.tv_balance).setOnClickListener(v -> pay(3, mOrderRepository.payByBalance(mOrderUuid)));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // clear() unsubscribes the pending requests but keeps the composite usable if the sheet is
        // shown again.
        setOnDismissListener(dialog -> mSubscriptions.clear());
    }

    public PaymentSheet setPrice(double price) {
        // The price is shown with two decimals, so 12.5 appears as "12.50" inside the
        // order_price_yuan text.
        mTvPrice.setText(getContext().getString(R.string.order_price_yuan,
                String.format(Locale.CHINA, "%.2f", price)));
        return this;
    }

    public PaymentSheet setOrderUuid(String orderUuid) {
        mOrderUuid = orderUuid;
        return this;
    }

    public PaymentSheet setOnPayListener(OnPayListener listener) {
        mListener = listener;
        return this;
    }

    private void pay(int payType, Observable<String> request) {
        // 先清掉服务端缓存的上一笔支付单，再按所选方式下单
        mSubscriptions.add(mConfigRepository.removePayCache(mOrderUuid)
                .flatMap(s -> request)
                .compose(RxUtil.<String>applySchedulers())
                .subscribe(payInfo -> {
                    // dismiss clears mSubscriptions first, but the listener below is still called
                    // for this result.
                    dismiss();
                    if (mListener != null) {
                        mListener.paySuccess(payType, payInfo);
                    }
                }, e -> {
                    if (mListener != null) {
                        // A RequestError with a non-empty message passes that message on. Any
                        // other error, or an empty message, gives the generic network error
                        // string.
                        mListener.payFailed(e instanceof RequestError && !TextUtils.isEmpty(e.getMessage())
                                ? e.getMessage() : getContext().getString(R.string.network_error));
                    }
                }));
    }
}
