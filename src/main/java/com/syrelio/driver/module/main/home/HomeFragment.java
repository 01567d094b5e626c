/*
 * Joins the home component on attach, builds the message and appointment lists when its view is
 * created and starts a first refresh, then lets the presenter push data back through the
 * HomeContract.View methods. Presenter calls follow the fragment's life: onCreate with the view,
 * subscribe and unsubscribe with resume and pause, and onDestroy when the view is torn down.
 * mMessages is the fragment's own copy of the message rows, so deletes by position and appended
 * pages stay in step with the adapter. mHomeStatus and mMsgUuid hold the last order status and the
 * last message being marked read until a click or the presenter's answer needs them.
 */
package com.syrelio.driver.module.main.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.entity.OrderHomeStatusEntity;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.heatmap.HeatMapActivity;
import com.syrelio.driver.module.main.home.dagger.DaggerHomeComponent;
import com.syrelio.driver.module.main.home.dagger.HomeModule;
import com.syrelio.driver.module.order.detail.OrderDetailContract;
import com.syrelio.driver.module.task.TaskListActivity;
import com.syrelio.driver.module.vo.HomePageVO;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.socket.SocketData;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Home page: notices when the network, location or push link is down, the driver's work, the order
 * under way, the order pool, appointments and the messages.
 */
public class HomeFragment extends BaseFragment implements HomeContract.View {

    @BindView(R.id.tv_network_notice)
    TextView mTvNetworkNotice;
    @BindView(R.id.tv_location_notice)
    TextView mTvLocationNotice;
    @BindView(R.id.tv_socket_notice)
    TextView mTvSocketNotice;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_order_income)
    TextView mTvOrderIncome;
    @BindView(R.id.tv_online_time)
    TextView mTvOnlineTime;
    @BindView(R.id.tv_home_status)
    TextView mTvHomeStatus;
    @BindView(R.id.tv_order_pool)
    TextView mTvOrderPool;
    @BindView(R.id.rv_appointment)
    RecyclerView mRvAppointment;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    @Inject
    HomePresenter mPresenter;

    private HomeAdapter mAdapter;
    private AppointmentAdapter mAppointmentAdapter;
    /**
     * Last status given to showHomeStatus; the status click reads its orderUuid, and null means
     * there is nothing to open.
     */
    private OrderHomeStatusEntity mHomeStatus;
    /**
     * Uuid of the last unread message opened; updateSuccess posts it once the update succeeds.
     */
    private String mMsgUuid;
    /**
     * Mirrors the adapter's rows: deleteSuccess removes by position here and resends the whole
     * list, so it must hold exactly what the adapter shows.
     */
    private final List<MessageVO> mMessages = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView uses mPresenter; doing it later would
        // leave mPresenter null while the view is built.
        DaggerHomeComponent.builder()
                .appComponent(getAppComponent())
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, mView);
        // Runs on every view creation and is matched by the presenter's onDestroy in
        // onDestroyView.
        mPresenter.onCreate();

        mAppointmentAdapter = new AppointmentAdapter(getContext());
        mRvAppointment.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAppointment.setAdapter(mAppointmentAdapter);

        mAdapter = new HomeAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reloads the first page; reaching the end asks the presenter for the next
        // one.
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        // Status 1 is unread: opening such a message marks it read.
        mAdapter.setOnItemClickListener((position, view, data) -> {
            if (data.status == 1) {
                mMsgUuid = data.uuid;
                mPresenter.updateMsg(data.uuid, data.status);
            }
        });
        // Deletion starts only after the driver confirms; deleteMsg receives both the row position
        // and the message uuid.
        mAdapter.setOnClickListener(R.id.tv_delete, (position, view, data) ->
                new CustomizeDialog(getContext())
                        .builder()
                        .setContent(getString(R.string.main_delete_message))
                        .setConfirmListener("确定", dialog -> {
                            dialog.dismiss();
                            mPresenter.deleteMsg(position, data.uuid);
                        })
                        .setCancelListener("取消", CustomizeDialog::dismiss)
                        .show());
        mXRecyclerView.onRefresh();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is subscribed only while the fragment is resumed; onPause unsubscribes it
        // again.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
    }

    @OnClick({R.id.tv_home_status, R.id.tv_heat_map})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_status:
                // With no status yet, or no order under way, a tap does nothing.
                if (mHomeStatus != null && mHomeStatus.orderUuid != null) {
                    mPresenter.reqOrderDetail(mHomeStatus.orderUuid);
                }
                break;
            case R.id.tv_heat_map:
                openHeatMap();
                break;
            default:
                break;
        }
    }

    @Override
    public void showBall(boolean show) {
        // showBall toggles the same order-pool label that showOrderPool fills with the remaining
        // count.
        mTvOrderPool.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHomePageInfo(HomePageVO info) {
        // The counts come straight from the presenter's HomePageVO and are shown as they are.
        mTvOrderCount.setText(String.valueOf(info.orderCount));
        // Income shows two decimals, e.g. 12.5 becomes 12.50; with no locale given, the default
        // locale picks the decimal separator.
        mTvOrderIncome.setText(String.format("%.2f", info.orderIncome));
        // onlineTime is split by 60 into a quotient and a remainder: 135 gives 2 and 15, both
        // passed to main_online_time.
        mTvOnlineTime.setText(getString(R.string.main_online_time, info.onlineTime / 60, info.onlineTime % 60));
    }

    /**
     * Shows the order under way, if any; a tap opens it.
     */
    @Override
    public void showHomeStatus(OrderHomeStatusEntity status) {
        mHomeStatus = status;
        if (status == null || status.orderUuid == null) {
            mTvHomeStatus.setVisibility(View.GONE);
        } else {
            mTvHomeStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetworkNotice(boolean show) {
        mTvNetworkNotice.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLocationNotice(boolean show) {
        mTvLocationNotice.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSocketNotice(boolean show) {
        mTvSocketNotice.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A page shorter than 10 messages is the last one.
     */
    @Override
    public void setList(List<MessageVO> list) {
        // The refresh state ends first, whatever the page holds.
        mXRecyclerView.refreshComplete();
        mMessages.clear();
        mMessages.addAll(list);
        mAdapter.setAll(mMessages);
        // An empty first page hides load-more; 7 items mark the page as the last, while 10 leave
        // more to load.
        if (list.isEmpty()) {
            mXRecyclerView.setLoadHide();
        } else {
            mXRecyclerView.setLoadComplete(list.size() < 10);
        }
    }

    @Override
    public void setListFailed() {
        // A failed refresh keeps the rows already shown but hides load-more.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.setLoadHide();
    }

    @Override
    public void appendList(List<MessageVO> list) {
        // Rows go to both the mirror and the adapter so the two stay the same length; an empty
        // page counts as the last, since 0 < 10.
        mXRecyclerView.setLoadComplete(list.size() < 10);
        mMessages.addAll(list);
        mAdapter.addAll(list);
    }

    @Override
    public void appointmentList(List<OrderSummaryVO> data) {
        mAppointmentAdapter.setAll(data);
        // The appointment list takes no space when it is empty.
        mRvAppointment.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void deleteSuccess(int position) {
        // Removing from the mirror and resending it keeps later positions in step with the
        // adapter's rows.
        mMessages.remove(position);
        mAdapter.setAll(mMessages);
        toast(R.string.main_delete_success);
    }

    /**
     * Tells the message screen too, which marks the same message read (event 5000).
     */
    @Override
    public void updateSuccess() {
        EventBus.getDefault().post(new MsgEvent(5000, mMsgUuid));
    }

    @Override
    public void openHeatMap() {
        HeatMapActivity.start(getContext());
    }

    @Override
    public void showOrderPool(int remainNum) {
        mTvOrderPool.setText(getString(R.string.main_order_pool, remainNum));
    }

    @Override
    public void openOrderDetail(OrderEntity order) {
        OrderDetailContract.open(getContext(), order);
    }

    /**
     * A carpool trip under way opens the tasks of its main order.
     */
    @Override
    public void openOrderOngoing(String orderId) {
        TaskListActivity.start(getContext(), orderId, getString(R.string.carpool_status_start));
    }

    @Override
    public void reassign() {
        toast(R.string.main_order_reassign);
    }

    @Override
    public void orderCancelled(SocketData data) {
        showPush(data);
    }

    @Override
    public void orderChangedToOther(SocketData data) {
        showPush(data);
    }

    /**
     * Cancellation and change pushes both show the push's own title and text in a dialog with a
     * single confirm button.
     */
    private void showPush(SocketData data) {
        new CustomizeDialog(getContext())
                .builder()
                .setTitle(data.title)
                .setContent(data.content)
                .setConfirmListener("确定", CustomizeDialog::dismiss)
                .show();
    }
}
