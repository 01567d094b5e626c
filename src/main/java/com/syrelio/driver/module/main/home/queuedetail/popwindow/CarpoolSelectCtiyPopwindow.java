/*
 * Shows a bottom popup that lists line cities in a vertical RecyclerView. Tapping a row reports
 * the chosen city to the registered onDismiss listener and then closes the popup. Every dismiss,
 * from a tap or from elsewhere, first tells that listener it was dismissed. The listener must be
 * set with setDismiss before taps have any effect. Data goes in through setList, which replaces
 * the adapter's contents.
 */
package com.syrelio.driver.module.main.home.queuedetail.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.LineCityVO;
import com.zenmevex.adapter.OnClickListener;
import com.zenmevex.view.popwindow.BasePopupWindowbootom;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：选择城市popwindow
 **/
public class CarpoolSelectCtiyPopwindow extends BasePopupWindowbootom {
    onDismiss ondismiss;
    private final CarpoolSelectCityAdpter mCarpoolSelectCityAdpter;
    List<LineCityVO> mList = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param context
     */
    public CarpoolSelectCtiyPopwindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.select_city_popwindowlayout, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Each row uses the item_line_city layout, and ll_layout inside it is the clickable area.
        mCarpoolSelectCityAdpter = new CarpoolSelectCityAdpter(context, R.layout.item_line_city);
        recyclerView.setAdapter(mCarpoolSelectCityAdpter);
        mCarpoolSelectCityAdpter.setOnClickListener(R.id.ll_layout, new OnClickListener<LineCityVO>() {
            @Override
            public void onClick(int position, View view, LineCityVO data) {
                // Without a listener a tap does nothing at all, and the popup does not even close.
                if (ondismiss != null) {
                    ondismiss.SeleteCity(data);
                    // The selection is reported before dismissing, so the listener receives
                    // SeleteCity and then ondismiss(true).
                    dismiss();

                }
            }
        });
        setLayout(view);
    }

    @Override
    public void dismiss() {
        // Notifies the listener before the base class closes the window, and always passes true.
        if (ondismiss!= null) {
            ondismiss.ondismiss(true);
        }
        super.dismiss();
    }

    //选择链接的接口
    public interface onDismiss {
        void ondismiss(boolean dismiss);

        void SeleteCity(LineCityVO lineCityVO);

    }

    public void setDismiss(onDismiss onDismiss) {
        ondismiss = onDismiss;
    }

    public List<LineCityVO> getList() {
        return mList;
    }

    /**
     * 更新集合
     *
     * @param list
     */
    public void setList(List<LineCityVO> list) {
        mCarpoolSelectCityAdpter.setAll(list);
    }
}
