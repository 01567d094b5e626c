/*
 * Shows the fare for one order and lets the driver settle it either as cash or as online payment.
 * The order uuid arrives as an intent extra and is handed to PriceSelectPresenter, which loads the
 * order detail on each resume and reports the fare back through setTotalFare. Tapping the cash
 * button asks the presenter for the pay config, and the answer comes back through paySwitch. The
 * Dagger component in onCreate must create the presenter before any click or resume reaches it,
 * and the presenter's onCreate and onDestroy bracket its EventBus registration.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.UIEvent;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceSelectComponent;
import com.syrelio.driver.module.order.price.dagger.PriceSelectModule;
import com.syrelio.driver.socket.SocketEvent;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.dialog.CustomizeDialog;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PriceSelectActivity extends BaseActivity implements PriceSelectContract.View {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_received_cash)
    TextView mTvReceivedCash;
    private String mOrderUuid;
    @Inject
    PriceSelectPresenter mPresenter;
    /**
     * Null until the first order-detail response arrives; the cash paths read it to forward the
     * fare to the next screen or event.
     */
    private Double mTotalFare;
    /**
     * Set per driver type in paySwitch and read later by the confirm callback of the dialog that
     * paySwitch opens.
     */
    private boolean isOn = false;


    /**
     * Starts this screen for one order; onCreate and initData read the uuid back under the same
     * "ORDER_UUID" key.
     */
    public static void actionStart(Context context, String orderUuid) {
        Intent intent = new Intent(context, PriceSelectActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_select);
        // Views must be bound before mHeadView is touched below, and injection must finish before
        // mPresenter is used on the next lines.
        ButterKnife.bind(this);
        DaggerPriceSelectComponent.builder()
                .appComponent(getAppComponent())
                .priceSelectModule(new PriceSelectModule(this))
                .build()
                .inject(this);
        // Registers the presenter on EventBus so that order events from elsewhere can close this
        // screen.
        mPresenter.onCreate();
        initData();
        mHeadView.setLeftVisibility(false);
        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the order detail each time the screen comes back, so the fare is refreshed after
        // returning from the price detail screen; onCreate has already set the uuid, since it runs
        // first.
        mPresenter.reqOrderDetail(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter unregister from EventBus and cancel its pending requests.
        mPresenter.onDestroy();
    }

    private void initData() {
        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        mPresenter.setOrderUuid(mOrderUuid);
    }


    @Override
    public void setTotalFare(Double totalFare) {
        mTotalFare = totalFare;
        // String concatenation uses Double.toString, so a fare of 25.0 is shown as "25.0".
        mTvPrice.setText(mTotalFare + "");
    }

    /**
     * 是否关闭现金支付
     */
    @Override
    public void paySwitch(ConfigValueEntity.DriverPayBean bean) {
        // Picks the pay switch for the current driver type; a type that matches none of the cases
        // leaves isOn at its previous value, which is false on first use.
        int driverType = AppConfig.getDriverType();
        switch (driverType) {
            case DriverType.TAXI:
                isOn = bean.getTaxi().isOn();
                break;
            case DriverType.SPECIAL:
                isOn = bean.getSpecial().isOn();
                break;
            case DriverType.CARPOOL:
                isOn = bean.getJoin().isOn();
                break;
            case DriverType.EXPRESS:
                isOn = bean.getExpress().isOn();
                break;
        }
        new CustomizeDialog(this).builder().setContent("确认已收到乘客支付的现金？")
                .setConfirmListener("确定", dialog -> {
                    dialog.dismiss();
                    // With the switch on, the screen closes and hands the order uuid and fare to
                    // OrderPayActivity; with it off, the cash receipt goes to the server and the
                    // outcome returns through cashSuccess.
                    if (isOn) {
                        finishOrder();
                        OrderPayActivity.actionStart(this, mPresenter.getOrderUuid(), mTotalFare);
                    } else {
                        mPresenter.receiveCash();
                    }
                })
                .setCancelListener("取消", dialog -> dialog.dismiss())
                .show();
    }

    @Override
    public void showErrorDialog() {
        new CustomizeDialog(this).builder()
                .setTitle("提示")
                .setContent("服务器获取失败，现金支付暂时关闭，请选择在线支付")
                .setConfirmListener("我知道了", dialog -> dialog.dismiss())
                .show();
    }

    @OnClick({R.id.tv_received_cash, R.id.tv_received_online, R.id.tv_pay_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_received_cash:
                // The cash path first reads the pay config, and the confirmation dialog appears
                // later from paySwitch.
                mPresenter.getSwitchConfig();
                break;
            case R.id.tv_received_online:
                new CustomizeDialog(this)
                        .builder()
                        .setContent("请提醒乘客完成线上支付")
                        .setConfirmListener("确定", dialog -> {
                            // The online path makes no server call; it closes the screen and posts
                            // a UIEvent for other subscribers.
                            finishOrder();
                            EventBus.getDefault().post(new UIEvent(2));
                            dialog.dismiss();
                        })
                        .setCancelListener("取消", dialog -> dialog.dismiss())
                        .show();
                break;
            case R.id.tv_pay_detail:
                // The cost entity is empty if the order detail has not loaded yet.
                PriceDetailActivity.actionStart(this, mPresenter.getOrderUuid(), mPresenter.getOrderCostEntity());
                break;
        }
    }

    @Override
    public void receivedPay() {
        finishOrder();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void cashSuccess() {
        // The status change and an order event carrying the uuid and fare are posted before the
        // screen closes.
        EventBus.getDefault().post(new SocketEvent(SocketEvent.BIZ_STATUS, BizStatus.EMPTY_DRIVING));
        EventBus.getDefault().post(new OrderEvent(1, mOrderUuid, mTotalFare));
        finishOrder();
    }

    @Override
    public void finishOrder() {
        finish();
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {

    }

}
