/*
 * Fills an existing panel view for a finished carpool order. setDetailInfo picks the title from
 * the main order's close and join statuses. It then rebuilds one text row per passenger, using the
 * ongoing holder's phone-tail and status-text helpers. Tapping a row tells the presenter which
 * passenger was chosen and then asks it to call them.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.data.entity.DetailPasListEntity;

import java.util.Locale;

/**
 * 拼车单结束后的面板：行程结果和每位乘客的状态、费用，点一行可以联系该乘客
 */
public class CarpoolDetailCompletedHolder {

    private final View mView;
    private final CarpoolOrderDetailPresenter mPresenter;
    private final TextView mTvTitle;
    private final LinearLayout mLlList;

    public CarpoolDetailCompletedHolder(View view, CarpoolOrderDetailPresenter presenter,
                                        CarpoolOrderDetailFragment fragment) {
        mView = view;
        mPresenter = presenter;
        mTvTitle = view.findViewById(R.id.tv_completed_title);
        mLlList = view.findViewById(R.id.ll_completed_list);
    }

    public void setVisible(boolean visible) {
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDetailInfo(DetailPasListEntity detail) {
        Context context = mView.getContext();
        JoinState state = JoinState.Companion.getType(detail.getMainCloseStatus(), detail.getMainJoinStatus());
        // Canceled maps to the closed title and evaluate to the evaluated title; any other result,
        // including an unmatched one, shows completed.
        mTvTitle.setText(state == JoinState.CANCELED ? R.string.carpool_status_close
                : state == JoinState.EVALUATE ? R.string.carpool_status_evaluate : R.string.carpool_status_complete);
        // Rows are cleared first, so repeated calls replace the list instead of adding to it. With
        // a null passenger list, the panel keeps its title and shows no rows.
        mLlList.removeAllViews();
        if (detail.getOrderInfoList() == null) {
            return;
        }
        for (DetailPasListEntity.ListPasInfoBean pas : detail.getOrderInfoList()) {
            TextView row = new TextView(context);
            row.setPadding(0, 16, 0, 16);
            row.setTextColor(context.getResources().getColor(R.color.carpool_text_content));
            // Type 3 shows the passenger's phone. Every other type shows the sender's phone, the
            // same split the ongoing holder uses for parcels.
            String mobile = pas.getTypeModule() == 3 ? pas.getPassengerMobile() : pas.getSenderMobile();
            // Example: a fare of 12.5 prints as ¥12.50 after the phone tail and the status text,
            // each separated by four spaces. Locale.CHINA keeps the decimal separator a dot.
            row.setText(String.format(Locale.CHINA, "%s    %s    ¥%.2f",
                    context.getString(R.string.carpool_pas_tail, CarpoolDetailOngoingHolder.tail(mobile)),
                    context.getString(CarpoolDetailOngoingHolder.statusText(pas.getJoinStatus())),
                    pas.getTotalFare()));
            // The passenger is set on the presenter before the call is requested, in the same
            // order the ongoing holder uses for its phone button.
            row.setOnClickListener(v -> {
                mPresenter.setClickPas(pas);
                mPresenter.callPassenger();
            });
            mLlList.addView(row);
        }
    }
}
