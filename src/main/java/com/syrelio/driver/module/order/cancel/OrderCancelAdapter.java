/*
 * Lists cancel reasons with a single selection. mIndex holds the selected position, or -1 for
 * none. select stores a position and redraws every row, and onBind marks the matching row and its
 * text as selected and shows its check icon. getContent returns that row's tag name.
 */
package com.syrelio.driver.module.order.cancel;

import android.content.Context;
import android.view.View;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.CancelReasonVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.utils.TypeUtils;

import java.util.ArrayList;

public class OrderCancelAdapter extends SuperAdapter<CancelReasonVO> {
    private int mIndex = -1;

    public OrderCancelAdapter(Context context, int layoutId) {
        super(context, new ArrayList<>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, CancelReasonVO entity) {
        holder.setText(R.id.tv_content, TypeUtils.getValue(entity.tagName));
        boolean selected = mIndex == position;
        holder.getView(com.zenmevex.swift.driver.R.id.layout).setSelected(selected);
        holder.getView(R.id.tv_content).setSelected(selected);
        holder.setVisibility(R.id.iv_select, selected ? View.VISIBLE : View.GONE);
    }

    public void select(int position) {
        mIndex = position;
        notifyDataSetChanged();
    }

    public String getContent() {
        if (mIndex < 0) {
            return "";
        }
        // For example, after select(2) this returns the third reason's tag name. With no selection
        // the result is an empty string, which submitCancel rejects.
        CancelReasonVO vo = mList.get(mIndex);
        return vo == null ? "" : TypeUtils.getValue(vo.tagName);
    }
}
