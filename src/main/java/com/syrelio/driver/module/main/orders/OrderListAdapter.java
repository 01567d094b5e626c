/*
 * Binds order summaries to rows. It shows the appointment time from DateUtil, the origin and
 * destination, a status label found by index in a string array resource, and a trip-type label
 * shown only when a resource id exists. The status array is read once in the constructor and
 * reused for every row.
 */
package com.syrelio.driver.module.main.orders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.DateUtil;

import java.util.ArrayList;

/**
 * Rows of the order list: departure time, trip label, status, start and end.
 */
public class OrderListAdapter extends SuperAdapter<OrderSummaryVO> {

    private final String[] mStatus;

    public OrderListAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_order_list);
        mStatus = context.getResources().getStringArray(R.array.main_order_status);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderSummaryVO item) {
        holder.setText(R.id.tv_time, DateUtil.getAppointmentTime(item.deparTime));
        holder.setText(R.id.tv_start, item.getOriginAddress());
        holder.setText(R.id.tv_end, item.getDestAddress());
        // A null mainStatus becomes -1 so it fails the range check. With a 5-entry array, -1 and 5
        // both show an empty label, while 2 shows the third entry.
        int status = item.mainStatus == null ? -1 : item.mainStatus;
        holder.setText(R.id.tv_status, status >= 0 && status < mStatus.length ? mStatus[status] : "");
        TextView type = holder.getView(R.id.tv_type);
        int strId = OrderSummaryVO.tripType(item.typeTrip, item.typeTime);
        // tripType returns a string resource id, and 0 stands for no label, so the view is hidden.
        if (strId == 0) {
            type.setVisibility(View.GONE);
        } else {
            type.setText(strId);
            // Set explicitly because rows are recycled; a row hidden for one order must reappear
            // when bound to an order that has a type.
            type.setVisibility(View.VISIBLE);
        }
    }
}
