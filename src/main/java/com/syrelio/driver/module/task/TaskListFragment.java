/*
 * Shows the tasks of one main order in an XRecyclerView and keeps the header title and back arrow
 * in step with the task that is in progress. Dagger injects the presenter in onAttach.
 * onCreateView binds the views and registers with both event buses. onResume subscribes the
 * presenter and asks the list to refresh, and the presenter answers through setList. setList posts
 * the first ON_GOING task under the "update_title" tag, and update turns it into a title and a
 * back-arrow state. Socket-driven OrderEvents and a successful payment both lead back to reloading
 * the list.
 */
package com.syrelio.driver.module.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.CarpoolStatus;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.data.entity.TaskEntity;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.pay.AlipayUtils;
import com.syrelio.driver.module.pay.WxPayUtils;
import com.syrelio.driver.module.task.dagger.DaggerTaskComponent;
import com.syrelio.driver.module.task.dagger.TaskModule;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.dialog.PaymentSheet;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The View side of TaskListContract: the presenter calls setList with loaded tasks and
 * showPayDialog when a payment is requested.
 */
public class TaskListFragment extends BaseFragment implements TaskListContract.View{
    private Activity activity;
    /**
     * Read from the ORDER_UUID argument in onCreateView and passed to every task-list request.
     */
    private String mainOrderUuid;
    @BindView(R.id.img_head_left)
    ImageView ivBack;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;

    @Inject
    TaskListPresenter mPresenter;
    /**
     * Packs the order id under "ORDER_UUID" and the header title under "orderStatus", which
     * onCreateView reads back; without these arguments getArguments() returns null and
     * onCreateView would throw.
     */
    public static TaskListFragment newInstance(String mainOrderUuid,String title){
        TaskListFragment fragment = new TaskListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_UUID",mainOrderUuid);
        bundle.putString("orderStatus",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True only while update or an OrderEvent has left the back arrow visible; update hides it
     * during an unfinished task.
     */
    public boolean isCanBack(){
        return ivBack.getVisibility() == View.VISIBLE;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_task_list,container,false);
        ButterKnife.bind(this,mView);
        // Registration happens here and unregistration in onDestroyView, so a view recreated on the
        // same instance registers once again.
        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);
        mainOrderUuid = getArguments().getString("ORDER_UUID");
        String title = getArguments().getString("orderStatus");
        tvTitle.setText(title);
        initView();
        initListener();
        return mView;
    }

    private void initView(){
        // The back arrow finishes the whole host activity, using the activity cached in onAttach.
        ivBack.setOnClickListener(v->activity.finish());
    }

    private void initListener(){
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the full task list for the same main order.
                mPresenter.getTaskList(mainOrderUuid);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached so that the back-arrow listener can finish the activity.
        activity = getActivity();
        // Injection has to happen here, before onCreateView and onResume use mPresenter;
        // TaskModule receives this fragment as the contract View.
        DaggerTaskComponent
                .builder()
                .appComponent(getAppComponent())
                .taskModule(new TaskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        // Asks the list to refresh on every resume, so the tasks are reloaded each time the
        // fragment comes back to the foreground.
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with subscribe in onResume, so the presenter is subscribed again on each return.
        mPresenter.unsubscribe();
    }
    @Override
    public void setList(List<TaskEntity> list) {
        // Each load replaces the adapter and layout manager with new ones; the adapter is given
        // the presenter so its rows can reach it.
        TaskListAdapter adapter = new TaskListAdapter(getContext(),list,mPresenter);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
        // The first ON_GOING task goes to "update_title": the title and the back arrow follow it.
        if (list.size()>0){
            for (TaskEntity taskEntity : list){
                // JoinState.getType combines close status and join status. For example, for tasks
                // [finished, on-going, on-going], only the second task is posted.
                if (JoinState.Companion.getType(taskEntity.getCloseStatus(),taskEntity.getJoinStatus()) == JoinState.ON_GOING){
                    org.simple.eventbus.EventBus.getDefault().post(taskEntity, "update_title");
                    break;
                }
            }
        }
        // Stops the refresh indicator and calls setLoadHide before setAll fills the new adapter
        // with the list.
        mXRecyclerView.refreshComplete();
        mXRecyclerView.setLoadHide();
        adapter.setAll(list);
    }

    /**
     * Contract callback that performs the same reload as pull-to-refresh.
     */
    @Override
    public void onRefresh() {
        mPresenter.getTaskList(mainOrderUuid);
    }

    @Override
    public void showPayDialog(double price, String orderUuid) {
        PaymentSheet paySheet = new PaymentSheet(getContext());
        paySheet.setPrice(price)
                .setOrderUuid(orderUuid)
                .setOnPayListener(new PaymentSheet.OnPayListener() {
                    @Override
                    public void paySuccess(int payType, String payInfo) {
                        // The reload is issued before the SDK call, so it does not wait for the
                        // payment result.
                        mPresenter.getTaskList(mainOrderUuid);
                        // payType 2 hands payInfo to AlipayUtils as a raw string, and payType 1
                        // parses it as JSON into WxpayInfo for WxPayUtils. Any other value only
                        // reloads the list.
                        switch (payType){
                            case 2:
                                startAlipay(payInfo);
                                break;
                            case 1:
                                startWechat(JSON.parseObject(payInfo, WxpayInfo.class));
                        }
                    }
                    @Override
                    public void payFailed(String msg) {
                        toast(msg);
                    }
                }).show();
    }

    private void startAlipay(String payInfo){
        AlipayUtils alipayUtils = AlipayUtils.getInstance(getContext());
        alipayUtils.pay(payInfo);
    }

    private void startWechat(WxpayInfo wxpayInfo){
        WxPayUtils wxPayUtils = WxPayUtils.getInstance(getContext());
        wxPayUtils.pay(wxpayInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both buses are unregistered, matching the two registrations in onCreateView.
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives TaskEntity posts tagged "update_title", such as the one from setList, on the main
     * thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_title")
    public void update(TaskEntity entity){
        // The title depends on join status alone. The four postpaid, cash, paid and complete
        // states share one title, and any status not listed falls to the default title.
        int joinState = entity.getJoinStatus();
        String title ;
        switch (joinState){
            case CarpoolStatus.CARPOOL_ORDER_JOIN_ARRANGE:
                title = "待出发";
                break;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_COME_OVER:
                title = "去接乘客";
                break;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_ARRIVE:
                title = "等待中";
                break;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID:
            case CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH:
            case CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_PAID:
            case CarpoolStatus.CARPOOL_ORDER_JOIN_COMPLETE:
                title = "订单详情";
                break;
            default:
                title = "行程中";
                break;

        }
        // tvTitle is null before ButterKnife.bind runs and after unbind clears it, so a late event
        // changes nothing.
        if(tvTitle != null){
            tvTitle.setText(title);
            // back is hidden while a task is in progress and not closed
            ivBack.setVisibility(joinState != CarpoolStatus.CARPOOL_ORDER_JOIN_ARRANGE && joinState <= CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH && entity.getCloseStatus() != CarpoolStatus.CARPOOL_ORDER_CLOSE ? View.INVISIBLE : View.VISIBLE);
        }
    }
    /**
     * greenrobot subscriber for OrderEvent posts, delivered on the main thread.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type){
            case 2002:
            case 2004:
            case 3004:
                // For 2002, 2004 and 3004 the back arrow is shown before the null check, so it
                // appears even when the event carries no payload.
                ivBack.setVisibility(View.VISIBLE);
                if(event.obj1 == null) return;
                SocketPushContent push = (SocketPushContent) event.obj1;
                // Reads the push's report text aloud, then refreshes the list. 2003 does the same
                // without touching the back arrow, and 6000 only refreshes.
                SpeechUtil.speech(getContext(),push.data.report);
                mXRecyclerView.onRefresh();
                break;
            case 2003:
                if(event.obj1 == null) return;
                SocketPushContent pushContent = (SocketPushContent) event.obj1;
                SpeechUtil.speech(getContext(),pushContent.data.report);
                mXRecyclerView.onRefresh();
                break;
            case 6000:
                mXRecyclerView.onRefresh();
                break;
        }
    }

}
