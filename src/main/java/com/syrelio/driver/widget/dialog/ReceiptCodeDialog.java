/*
 * Shows a dialog with one row per passenger, each with a code field and a save button, and reports
 * each save to a listener. The caller builds it with the list, may set the listener, then calls
 * builder before show, refresh or errorCode, because builder creates the dialog and finds the row
 * container and error line that the others use. A save passes the trimmed code, the entry's
 * orderUuid and whether that entry was already confirmed. refresh redraws all rows and hides the
 * error line; errorCode shows it again.
 */
package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;
import com.syrelio.driver.module.order.detail.carpool.CarpoolDetailOngoingHolder;

import java.util.List;

/**
 * 拼车单全部乘客的凭证码：每位乘客一行，司机输入乘客出示的凭证码后保存；已确认的乘客显示其凭证码，可以修改
 */
public class ReceiptCodeDialog {

    private final Context mContext;
    /**
     * Holds the list given to the constructor until builder draws it, then whatever list refresh
     * was last given.
     */
    private List<ReceiptCodeEntity> mList;
    private OnItemSaveListener mListener;
    private Dialog mDialog;
    private LinearLayout mLlList;
    private TextView mTvError;

    public ReceiptCodeDialog(Context context, List<ReceiptCodeEntity> list) {
        mContext = context;
        mList = list;
    }

    public ReceiptCodeDialog setItemSaveListener(OnItemSaveListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Must run before show, refresh or errorCode, since mDialog, mLlList and mTvError stay null
     * until here; the first rows are drawn from the constructor's list.
     */
    public ReceiptCodeDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.carpool_dialog_receipt_code, null);
        mLlList = view.findViewById(R.id.ll_receipt_list);
        mTvError = view.findViewById(R.id.tv_receipt_error);
        view.findViewById(R.id.tv_receipt_close).setOnClickListener(v -> dismiss());
        mDialog = new Dialog(mContext);
        mDialog.setContentView(view);
        refresh(mList);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * 用新的凭证码列表重绘各行
     */
    public void refresh(List<ReceiptCodeEntity> list) {
        mList = list;
        // Each redraw starts with the error line hidden, so an error shown by errorCode stays up
        // only until the next refresh.
        mTvError.setVisibility(View.GONE);
        // Old rows are dropped before the new ones are added, so rows never pile up across
        // refreshes.
        mLlList.removeAllViews();
        for (ReceiptCodeEntity entity : list) {
            View item = LayoutInflater.from(mContext)
                    .inflate(R.layout.carpool_item_receipt_code, mLlList, false);
            // Status 1 marks an entry whose code was confirmed earlier. It chooses the button text
            // and is captured for the click, so the listener gets the status from the list that
            // drew this row.
            boolean confirmed = entity.receiptStatus == 1;
            EditText etCode = item.findViewById(R.id.et_receipt_code);
            TextView tvSave = item.findViewById(R.id.tv_receipt_save);
            ((TextView) item.findViewById(R.id.tv_receipt_passenger)).setText(
                    mContext.getString(R.string.carpool_pas_tail, CarpoolDetailOngoingHolder.tail(entity.passengerMobile)));
            etCode.setText(entity.receiptCode);
            tvSave.setText(confirmed ? R.string.carpool_receipt_update : R.string.carpool_receipt_save);
            tvSave.setOnClickListener(v -> {
                // Blank input is ignored: "  " trims to an empty string and no call is made. The
                // listener is read at click time, so one set after the rows were drawn still
                // receives saves.
                String code = etCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code) && mListener != null) {
                    mListener.onItemSave(code, entity.orderUuid, confirmed);
                }
            });
            mLlList.addView(item);
        }
    }

    /**
     * 凭证码输入错误
     */
    public void errorCode() {
        mTvError.setVisibility(View.VISIBLE);
    }

    public interface OnItemSaveListener {
        /**
         * @param updateCode 该乘客的凭证码此前已确认，这次是修改
         */
        void onItemSave(String receiptCode, String orderUuid, boolean updateCode);
    }
}
