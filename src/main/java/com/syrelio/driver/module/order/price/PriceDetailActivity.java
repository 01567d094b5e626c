/*
 * Shows the fare breakdown of an order and links to the price rules page. onCreate injects a
 * PriceDetailPresenter bound to this activity, then picks one of three loading paths from the cost
 * extra. setDisplay draws a cost through the static showCost, which PriceCheckActivity also uses.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.entity.OrderCostItemEntity;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceDetailComponent;
import com.syrelio.driver.module.order.price.dagger.PriceDetailModule;
import com.syrelio.driver.module.web.H5Activity;
import com.zenmevex.utils.TypeUtils;

import javax.inject.Inject;

/**
 * 计价详情
 */
public class PriceDetailActivity extends BaseActivity implements PriceDetailContract.View {

    @Inject
    PriceDetailPresenter mPresenter;

    private TextView mTvPrice;
    private LinearLayout mLlItems;

    /**
     * @param cost 已有的费用：null 表示行程中，取实时计价；没有费用项时取订单费用；否则先显示它，再取行程明细
     */
    public static void actionStart(Context context, String orderUuid, OrderCostEntity cost) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("COST", cost);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        DaggerPriceDetailComponent.builder()
                .appComponent(getAppComponent())
                .priceDetailModule(new PriceDetailModule(this))
                .build()
                .inject(this);
        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));
        mTvPrice = findViewById(R.id.tv_price);
        mLlItems = findViewById(R.id.ll_items);
        findViewById(R.id.tv_price_rules).setOnClickListener(v ->
                H5Activity.actionStart(this, H5Type.PRICE_RULE, ApiConfig.APP_DOMAIN + mPresenter.getPriceRules()));

        // For example, a cost with an empty costItems list goes to reqOrderFare with nothing drawn
        // yet, while a cost with two items is drawn at once as two rows before reqFareItems is
        // sent.
        OrderCostEntity cost = (OrderCostEntity) getIntent().getSerializableExtra("COST");
        if (cost == null) {
            mPresenter.getRealtimeFare();
        } else if (cost.costItems == null || cost.costItems.isEmpty()) {
            mPresenter.reqOrderFare();
        } else {
            setDisplay(cost);
            mPresenter.reqFareItems();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is unsubscribed only in onDestroy, so it stays subscribed while the
        // activity is stopped.
        mPresenter.unsubscribe();
    }

    @Override
    public void setDisplay(OrderCostEntity realTimePrice) {
        showCost(this, realTimePrice, mTvPrice, mLlItems);
    }

    /**
     * 显示总价与费用项，计价详情和费用核对共用
     */
    static void showCost(Context context, OrderCostEntity cost, TextView tvPrice, LinearLayout llItems) {
        // A missing total is shown as 0; otherwise String.valueOf renders it, so 23.5 appears as
        // 23.5, inside the order_price_yuan format.
        tvPrice.setText(context.getString(R.string.order_price_yuan,
                cost.totalFare == null ? "0" : String.valueOf(cost.totalFare)));
        // Clearing first lets repeated calls replace the rows instead of appending to them; with
        // null costItems only the total remains.
        llItems.removeAllViews();
        if (cost.costItems == null) {
            return;
        }
        for (OrderCostItemEntity item : cost.costItems) {
            // Inflating with the container but without attaching gives the row the container's
            // layout params, and addView then adds it exactly once.
            View row = LayoutInflater.from(context).inflate(R.layout.item_price_detail, llItems, false);
            ((TextView) row.findViewById(R.id.tv_item)).setText(TypeUtils.getValue(item.item));
            ((TextView) row.findViewById(R.id.tv_cost)).setText(
                    context.getString(R.string.order_price_yuan, TypeUtils.getValue(item.cost)));
            llItems.addView(row);
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
