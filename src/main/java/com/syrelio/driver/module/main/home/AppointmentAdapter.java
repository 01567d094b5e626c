/*
 * Binds appointment order summaries into item_appointment rows. Each row shows the origin and
 * destination addresses and a departure time formatted by DateUtil.getAppointmentTime. It also
 * shows a trip-type label taken from OrderSummaryVO.tripType. The adapter starts with an empty
 * list for later filling.
 */
package com.syrelio.driver.module.main.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.DateUtil;

import java.util.ArrayList;

public class AppointmentAdapter extends SuperAdapter<OrderSummaryVO> {

    public AppointmentAdapter(Context context) {
        super(context, new ArrayList<>(),R.layout.item_appointment);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderSummaryVO summaryVO) {

        holder.setText(R.id.tv_start,summaryVO.getOriginAddress());
        holder.setText(R.id.tv_end,summaryVO.getDestAddress());

        holder.setText(R.id.tv_time, DateUtil.getAppointmentTime(summaryVO.deparTime));
        TextView tv_type = holder.getView(R.id.tv_type);
        // tripType returns a string resource id, with 0 meaning no label, and in that case the
        // label view is hidden. Otherwise the text is set and the view is made visible again,
        // because a recycled row may have been hidden by an earlier bind.
        int strId = OrderSummaryVO.tripType(summaryVO.typeTrip, summaryVO.typeTime);
        if (strId == 0){
            tv_type.setVisibility(View.GONE);
        }else {
            tv_type.setText(strId);
            tv_type.setVisibility(View.VISIBLE);
        }

    }
}
