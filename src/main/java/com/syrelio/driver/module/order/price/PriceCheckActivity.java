/*
 * Shows the server-computed fare of an order for the driver to check and confirm, then moves on to
 * collecting payment. The activity is the contract's View: it injects a PriceCheckPresenter bound
 * to itself, hands it the order id, starts and stops it in onResume and onStop, and renders
 * whatever fare the presenter delivers.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceCheckComponent;
import com.syrelio.driver.module.order.price.dagger.PriceCheckModule;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.socket.SocketEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 费用核对
 */
public class PriceCheckActivity extends BaseActivity implements PriceCheckContract.View {

    @Inject
    PriceCheckPresenter mPresenter;

    private TextView mTvPrice;
    private LinearLayout mLlItems;

    public static void actionStart(Context context, String orderUuid) {
        Intent intent = new Intent(context, PriceCheckActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_check);
        // Injection must come first because mPresenter is null until inject runs, and setOrderUuid
        // must precede onResume, whose subscribe fetches the fare for that id.
        DaggerPriceCheckComponent.builder()
                .appComponent(getAppComponent())
                .priceCheckModule(new PriceCheckModule(this))
                .build()
                .inject(this);
        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        mTvPrice = findViewById(R.id.tv_price);
        mLlItems = findViewById(R.id.ll_items);
        findViewById(R.id.tv_price_rules).setOnClickListener(v ->
                H5Activity.actionStart(this, H5Type.PRICE_RULE, ApiConfig.APP_DOMAIN + mPresenter.getPriceRules()));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> mPresenter.confirmFare());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    public void showFare(OrderCostEntity entity) {
        // Rendering is shared with PriceDetailActivity, so both screens lay out the total and the
        // items the same way.
        PriceDetailActivity.showCost(this, entity, mTvPrice, mLlItems);
    }

    @Override
    public void confirmSuccess(String uuid, Double totalFare) {
        // These are the same two events as a completed online payment: the driver is set to empty
        // driving and the order is announced as type 1 with its total fare, before
        // PriceSelectActivity is opened and this one finishes.
        EventBus.getDefault().post(new SocketEvent(SocketEvent.BIZ_STATUS, BizStatus.EMPTY_DRIVING));
        EventBus.getDefault().post(new OrderEvent(1, uuid, totalFare));
        // 确认后收款
        PriceSelectActivity.actionStart(this, uuid);
        finish();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
