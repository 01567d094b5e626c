/*
 * Binds CommentVO items into item_passengers_evaluation rows, starting from an empty list that
 * callers fill or clear.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;
import android.text.TextUtils;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.util.TimeUtils;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class EvaluationAdapter extends SuperAdapter<CommentVO> {

    public EvaluationAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_passengers_evaluation);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CommentVO item) {
        holder.setText(R.id.tv_date, TimeUtils.paseDate(item.createOn));
        // TextUtils.isEmpty is true for both null and zero-length content, so comments without
        // text show the fixed default text instead of a blank row.
        if (TextUtils.isEmpty(item.content)) {
            holder.setText(R.id.tv_content, "系统默认评价");
        } else {
            holder.setText(R.id.tv_content, item.content);
        }
    }
}
