/*
 * Shows evaluation tags in a list, binding each TagEntity to one row of item_evaluation_tag.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.TagEntity;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

/**
 * 评价标签：标签名和次数
 */
public class TagAdapter extends SuperAdapter<TagEntity> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_evaluation_tag);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TagEntity item) {
        // The text is the name followed by the count in parentheses. For example, tagName Polite
        // with tagCount 3 gives Polite(3).
        holder.setText(R.id.tv_tag, item.tagName + "(" + item.tagCount + ")");
    }
}
