/*
 * Bottom popup that lists queue sites in a RecyclerView. setData stores the listener, replaces the
 * rows and resets the highlight to the first row. A tap moves the highlight. Confirm dismisses and
 * passes the highlighted site's siteUuid to the listener, while cancel dismisses and calls
 * onCancel. showPopupWindow anchors to the decor view of the constructor's context, so that
 * context must be an Activity.
 */
package com.syrelio.driver.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.zenmevex.adapter.SuperAdapter;
import com.zenmevex.adapter.internal.SuperViewHolder;
import com.zenmevex.view.popwindow.BasePopupWindowbootom;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the sites whose queue the driver may join. A tap picks a site; confirm hands
 * its id on, cancel only closes.
 */
public class SelectQueueCityPop extends BasePopupWindowbootom {

    private final Context mContext;
    private final SuperAdapter<QueueCityEntity> mAdapter;
    /**
     * Holds the same entries as the adapter, so confirm can read the highlighted entry by index.
     */
    private final List<QueueCityEntity> mData = new ArrayList<>();
    private OnPopClickListener mListener;
    /**
     * Index of the highlighted row. setData resets it to 0, so confirm picks the first site unless
     * another row was tapped.
     */
    private int mSelected;

    public SelectQueueCityPop(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_select_queue_city, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_queue_city);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SuperAdapter<QueueCityEntity>(context, new ArrayList<>(), R.layout.item_queue_city) {
            @Override
            public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, QueueCityEntity item) {
                holder.setText(R.id.tv_queue_city, item.siteName);
                // The highlighted row is drawn orange and every other row in the primary text
                // colour.
                holder.setTextColor(R.id.tv_queue_city, getContext().getResources().getColor(
                        layoutPosition == mSelected ? R.color.orange_f99359 : R.color.main_text_primary));
            }
        };
        mAdapter.setOnItemClickListener((position, v, data) -> {
            mSelected = position;
            // Rebinds every row so the old highlight is cleared and the new one drawn.
            mAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.tv_queue_city_cancel).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancel();
            }
        });
        view.findViewById(R.id.tv_queue_city_confirm).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                // Precondition: the list holds at least one site, since the entry at mSelected is
                // read here.
                mListener.onConfirm(mData.get(mSelected).siteUuid);
            }
        });
        setLayout(view);
    }

    public SelectQueueCityPop setData(List<QueueCityEntity> data, OnPopClickListener listener) {
        mListener = listener;
        mSelected = 0;
        mData.clear();
        mData.addAll(data);
        // mData keeps its own list of the entries, and the adapter is handed the caller's list.
        mAdapter.setAll(data);
        return this;
    }

    public void showPopupWindow() {
        // Casts the constructor's context to Activity, so any other kind of Context fails here.
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public interface OnPopClickListener {
        void onCancel();

        void onConfirm(String id);
    }
}
