/*
 * Shows one pushed order and lets the driver act on it, in two variants chosen by the extras that
 * the start overloads put in the Intent. onCreate reads the extras, wires the close and take
 * buttons, then loads the order detail from OrderRepository or CarpoolRepository into the time and
 * address views. Taking an order goes through grab, grabCarpool or taken directly, and failures go
 * through failed; each of these paths ends the activity.
 */
package com.syrelio.driver.module.order.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.DateUtil;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.ToastUtil;

import org.simple.eventbus.EventBus;

/**
 * An order pushed to the driver: where and when it goes, and the button that takes it. A driver on
 * duty grabs an offered order or acknowledges an assigned one; a queued carpool driver confirms
 * the passenger order he was given. Taking it sends "take_order_success", which brings the main
 * screen back to its centre tab.
 */
public class OrderPopupActivity extends BaseActivity {

    /**
     * Extra keys shared by both start overloads and onCreate; an extra that one overload omits is
     * read back as null or false.
     */
    private static final String KEY_ORDER_ID = "ORDER_ID";
    private static final String KEY_ORDER_NO = "ORDER_NO";
    private static final String KEY_IS_CHARGE = "IS_CHARGE";
    private static final String KEY_IS_CONFIRM = "IS_CONFIRM";
    private static final String KEY_CARPOOL = "CARPOOL";

    private String mOrderId;
    private boolean mCarpool;
    private TextView mTvTime;
    private TextView mTvStart;
    private TextView mTvEnd;

    /**
     * An order for a driver on duty; isCharge tells that it was assigned to him.
     */
    public static void start(Context context, String orderId, boolean isCharge) {
        Intent intent = new Intent(context, OrderPopupActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_IS_CHARGE, isCharge);
        context.startActivity(intent);
    }

    /**
     * A carpool passenger order for a queued driver; isConfirm asks him to confirm taking it.
     */
    public static void start(Context context, String orderId, String orderNo, boolean isConfirm) {
        Intent intent = new Intent(context, OrderPopupActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_ORDER_NO, orderNo);
        intent.putExtra(KEY_IS_CONFIRM, isConfirm);
        intent.putExtra(KEY_CARPOOL, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_popup);
        mOrderId = getIntent().getStringExtra(KEY_ORDER_ID);
        // Only the carpool overload sets KEY_CARPOOL, so the first overload always lands in the
        // non-carpool branch; carpool orders have isCharge false and so get the new-order title.
        mCarpool = getIntent().getBooleanExtra(KEY_CARPOOL, false);
        boolean isCharge = getIntent().getBooleanExtra(KEY_IS_CHARGE, false);
        boolean isConfirm = getIntent().getBooleanExtra(KEY_IS_CONFIRM, false);
        String orderNo = getIntent().getStringExtra(KEY_ORDER_NO);

        // The three views are looked up before load or loadCarpool runs, since their success
        // callback writes to them through show.
        mTvTime = findViewById(R.id.tv_popup_time);
        mTvStart = findViewById(R.id.tv_popup_start);
        mTvEnd = findViewById(R.id.tv_popup_end);
        TextView title = findViewById(R.id.tv_popup_title);
        TextView orderNoView = findViewById(R.id.tv_popup_order_no);
        TextView take = findViewById(R.id.tv_popup_take);
        // Closing tells OrderRepository the order is being ignored, for carpool orders too, and
        // then finishes.
        findViewById(R.id.tv_popup_close).setOnClickListener(v -> {
            Application.getAppComponent().orderRepository().ignoringOrder(mOrderId);
            finish();
        });

        title.setText(isCharge ? R.string.main_popup_assigned : R.string.main_popup_new);
        if (!TextUtils.isEmpty(orderNo)) {
            orderNoView.setText(getString(R.string.main_popup_order_no, orderNo));
        }
        if (mCarpool) {
            // A carpool order that needs no confirmation shows the known label and closes on tap,
            // posting nothing.
            take.setText(isConfirm ? R.string.main_popup_confirm : R.string.main_popup_known);
            take.setOnClickListener(v -> {
                if (isConfirm) {
                    grabCarpool();
                } else {
                    finish();
                }
            });
            loadCarpool();
        } else {
            // An assigned order is reported as taken straight away with no request, while an
            // offered one must first be grabbed from the server.
            take.setText(isCharge ? R.string.main_popup_known : R.string.main_popup_grab);
            take.setOnClickListener(v -> {
                if (isCharge) {
                    taken();
                } else {
                    grab();
                }
            });
            load();
        }
    }

    private void show(Long deparTime, String origin, String dest) {
        mTvTime.setText(DateUtil.getAppointmentTime(deparTime));
        mTvStart.setText(origin);
        mTvEnd.setText(dest);
    }

    private void load() {
        OrderRepository repository = Application.getAppComponent().orderRepository();
        // A failed detail request is only logged, and the popup stays open with whatever text the
        // layout holds.
        repository.reqOrderDetail(mOrderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(order -> show(order.deparTime, order.originAddress, order.destAddress), KLog::e);
    }

    private void loadCarpool() {
        CarpoolRepository repository = Application.getAppComponent().carpoolRepository();
        repository.reqDetailOrder(mOrderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(order -> show(order.deparTime, order.originAddress, order.destAddress), KLog::e);
    }

    private void grab() {
        Application.getAppComponent().orderRepository().reqGrab(mOrderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(order -> taken(), this::failed);
    }

    private void grabCarpool() {
        Application.getAppComponent().carpoolRepository().grabOrder(mOrderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(order -> {
                    // The detail screen is opened with the main order id from the grab result,
                    // while taken posts mOrderId, the passenger order id this popup was started
                    // with.
                    CarpoolOrderDetailActivity.start(this, order.mainOrderUuid);
                    taken();
                }, this::failed);
    }

    private void taken() {
        // Posted on the org.simple.eventbus default bus under the tag take_order_success, with the
        // order id as payload, so only subscribers registered for that tag receive it.
        EventBus.getDefault().post(mOrderId, "take_order_success");
        finish();
    }

    private void failed(Throwable e) {
        // A RequestError is shown with its own message, and any other error with the generic
        // network message; the popup closes either way, so a failed grab cannot be retried from
        // here.
        ToastUtil.getInstance().toast(e instanceof RequestError ? e.getMessage() : getString(R.string.network_error));
        finish();
    }
}
