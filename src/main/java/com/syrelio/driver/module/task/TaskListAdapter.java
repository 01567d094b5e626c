/*
 * Binds each TaskEntity to a carpool_item_task row with a passenger label built from a phone tail,
 * an address chosen by join status, a status text, and a pay button shown only to passengers with
 * a pending cash payment. Tapping pay sends the task's total fare and order uuid to the presenter.
 */
package com.syrelio.driver.module.task;

import android.content.Context;
import android.view.View;

import com.syrelio.driver.R;
import com.syrelio.driver.config.CarpoolStatus;
import com.syrelio.driver.data.entity.TaskEntity;
import com.syrelio.driver.module.order.detail.carpool.CarpoolDetailOngoingHolder;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.List;

/**
 * 主单的任务：每位乘客一行，现金支付待收款的乘客显示“收款”，点击打开付款对话框
 */
public class TaskListAdapter extends SuperAdapter<TaskEntity> {

    public TaskListAdapter(Context context, List<TaskEntity> list, TaskListPresenter presenter) {
        super(context, list, R.layout.carpool_item_task);
        // Registered once for the pay view; the listener receives the clicked row's item, so no
        // position lookup is needed.
        setOnClickListener(R.id.tv_task_pay,
                (position, view, task) -> presenter.showPayDialog(task.getTotalFare(), task.getOrderUuid()));
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TaskEntity item) {
        // For typeModule 3 the passenger's mobile is used, otherwise the sender's; the chosen
        // number goes through CarpoolDetailOngoingHolder.tail and into the carpool_pas_tail
        // string.
        holder.setText(R.id.tv_task_name, getContext().getString(R.string.carpool_pas_tail,
                CarpoolDetailOngoingHolder.tail(item.getTypeModule() == 3 ? item.getPassengerMobile() : item.getSenderMobile())));
        // 未上车的乘客显示上车点，上车后显示下车点
        holder.setText(R.id.tv_task_address, item.getJoinStatus() < CarpoolStatus.CARPOOL_ORDER_JOIN_PICK
                ? item.getOriginAddress() : item.getDestAddress());
        // A closed order shows the closed text whatever its join status; otherwise statusText's
        // result is passed to getString, so it must be a string resource id.
        holder.setText(R.id.tv_task_status, getContext().getString(item.getCloseStatus() == CarpoolStatus.CARPOOL_ORDER_CLOSE
                ? R.string.carpool_status_close : CarpoolDetailOngoingHolder.statusText(item.getJoinStatus())));
        // Visibility is set both ways on every bind, so a recycled row never keeps a pay button
        // from an earlier item.
        holder.setVisibility(R.id.tv_task_pay,
                item.getJoinStatus() == CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH ? View.VISIBLE : View.GONE);
    }
}
