/*
 * Binds each queued LineListVO to a row showing its rank, plate number and driver name. The row
 * whose driver uuid matches the stored uuid is drawn in orange, and every other row in white.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import android.content.Context;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.LineListVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class CarpoolQueueDetailAdapter extends SuperAdapter<LineListVO> {
    /**
     * Starts as an empty string rather than null because onBind calls equals on it before
     * setCurrentDriUuid may have run, so it must not be set to null later either.
     */
    String uuid = "";

    public CarpoolQueueDetailAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_line_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, LineListVO data) {
        // Position is 0-based, so the first row shows "1" and the fifth shows "5".
        holder.setText(R.id.tv_line_no, (position + 1) + "");
        holder.setText(R.id.tv_plate_number, data.getPlateNum());
        holder.setText(R.id.tv_name, data.getDriName());
        // highlight the current driver's own entry
        boolean status = uuid.equals(data.getDriUuid());
        int colorSelect = getContext().getResources().getColor(R.color.white);
        int colorUnSelect = getContext().getResources().getColor(R.color.orange_f99359);

        holder.setTextColor(R.id.tv_line_no, status ? colorUnSelect : colorSelect);
        holder.setTextColor(R.id.tv_plate_number, status ? colorUnSelect : colorSelect);
        holder.setTextColor(R.id.tv_name, status ? colorUnSelect : colorSelect);

    }

    public void setCurrentDriUuid(String uuid) {
        this.uuid = uuid;
    }
}
