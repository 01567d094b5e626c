/*
 * Binds each line-city entry into a list row. The name goes into the text view, and the entry's
 * isLight flag picks orange for both the text and the row's divider view; otherwise the text is
 * white and the divider uses its normal colour.
 */
package com.syrelio.driver.module.main.home.queuedetail.popwindow;

import android.content.Context;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.LineCityVO;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

/**
 * @describe：路线切换adpter
 **/
public class CarpoolSelectCityAdpter extends SuperAdapter<LineCityVO> {



    public CarpoolSelectCityAdpter(Context context, int layoutResId) {
        // Starts with an empty list, so rows appear only after data is supplied, as the selection
        // popup's setList does.
        super(context, new ArrayList(), layoutResId);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, LineCityVO item) {

        //线路
        holder.setText(R.id.tv_line_city, item.getName());
        holder.setTextColor(R.id.tv_line_city, item.isLight ? getContext().getResources().getColor(R.color.orange_f99359) : getContext().getResources().getColor(R.color.white));
        holder.getView(R.id.line_city_view).setBackgroundColor(item.isLight ? getContext().getResources().getColor(R.color.orange_f99359) : getContext().getResources().getColor(R.color.line_city_view));
    }
}
