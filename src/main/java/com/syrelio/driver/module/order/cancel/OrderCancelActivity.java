/*
 * Shows the cancel reasons for one order and sends the one the driver picks. The order uuid
 * arrives as an intent extra and is handed to the injected presenter in onCreate. When the screen
 * resumes, the presenter loads the reasons and a description, and calls back showCancelMsg and
 * showCancelDes. A header view carries the description and a footer button submits the adapter's
 * selected reason. On success an empty-driving status event is posted and the screen closes.
 */
package com.syrelio.driver.module.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.module.order.cancel.dagger.DaggerOrderCancelComponent;
import com.syrelio.driver.module.order.cancel.dagger.OrderCancelModule;
import com.syrelio.driver.module.vo.CancelDesVO;
import com.syrelio.driver.module.vo.CancelReasonVO;
import com.syrelio.driver.socket.SocketEvent;
import com.zenmevex.utils.TypeUtils;
import com.zenmevex.view.HeadView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 司机订单取消
 */
public class OrderCancelActivity extends BaseActivity implements OrderCancelContract.View {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    OrderCancelPresenter mPresenter;

    OrderCancelAdapter mAdapter;

    ViewHolder mHolder;

    /**
     * 入口
     *
     * @param context 上下文环境
     * @param uuid    订单Uuid
     */
    public static void actionStart(Context context, String uuid) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        // The key must match the one read in onCreate; if the extra is missing, getStringExtra
        // gives the presenter a null uuid.
        intent.putExtra("ORDER_UUID", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        // Binding fills the recycler view field used below. The injection and uuid hand-off that
        // follow must also happen here, before onResume calls subscribe, since the first subscribe
        // sends requests that use the uuid.
        ButterKnife.bind(this);

        //Component注入
        DaggerOrderCancelComponent.builder()
                .appComponent(getAppComponent())
                .orderCancelModule(new OrderCancelModule(this))
                .build()
                .inject(this);

        //传参
        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_tv_view, mRecyclerView, false);
        // The header is kept in mHolder so that showCancelDes can later fill or hide its title and
        // detail.
        mHolder = new ViewHolder(headerView);
        mHolder.mTvTag.setText(R.string.order_cancel_reason);
        View footerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_btn_view, mRecyclerView, false);
        // The lambda reads mAdapter only at click time, after the adapter has been assigned below.
        // An empty selection is turned away by the presenter with a toast.
        footerView.findViewById(R.id.tv_submit)
                .setOnClickListener(v -> mPresenter.submitCancel(mAdapter.getContent()));

        mAdapter = new OrderCancelAdapter(this, R.layout.item_order_cancel);
        mAdapter.addHeaderView(headerView);
        mAdapter.addFooterView(footerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(com.zenmevex.swift.driver.R.id.layout, (position, view, bean) ->
                mAdapter.select(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    /**
     * Subscribing in onResume and unsubscribing in onStop repeats on each return to the screen,
     * but the presenter reloads data only when its first-subscribe flag is set.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showCancelMsg(List<CancelReasonVO> list) {
        mAdapter.setAll(list);
    }

    @Override
    public void cancelSuccess(String uuid) {
        toast("订单已取消");
        // Posts the driver's change to empty-driving status to other EventBus subscribers before
        // the screen finishes.
        EventBus.getDefault().post(new SocketEvent(SocketEvent.BIZ_STATUS, BizStatus.EMPTY_DRIVING));
        // 取消成功
        finish();
    }

    @Override
    public void showCancelDes(CancelDesVO vo) {
        // 描述
        if (TextUtils.isEmpty(vo.details)) {
            // TextUtils.isEmpty treats null and "" alike, so either one hides both title and
            // detail. Otherwise both are shown and filled through TypeUtils.getValue.
            gone(mHolder.mTvTitle, mHolder.mTvDetail);
        } else {
            visible(mHolder.mTvTitle, mHolder.mTvDetail);
            mHolder.mTvTitle.setText(TypeUtils.getValue(vo.description));
            mHolder.mTvDetail.setText(TypeUtils.getValue(vo.details));
        }
    }

    /**
     * Holds the header's views, which are bound in the constructor against the inflated header
     * rather than the activity.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_detail)
        TextView mTvDetail;
        @BindView(R.id.tv_tag)
        TextView mTvTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
