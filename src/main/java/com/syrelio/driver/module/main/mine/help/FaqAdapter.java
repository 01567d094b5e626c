/*
 * Backs the FAQ list. It starts from an empty list and uses the item_faq layout, and each row
 * shows only the item's articleTitle in tv_title; the fragment fills in the items later.
 */
package com.syrelio.driver.module.main.mine.help;

import android.content.Context;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.FaqVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

/**
 * 常见问题
 */

public class FaqAdapter extends SuperAdapter<FaqVO> {

    FaqAdapter(Context context) {
        super(context, new ArrayList<FaqVO>(), R.layout.item_faq);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FaqVO item) {
        holder.setText(R.id.tv_title, item.articleTitle);
    }

}
