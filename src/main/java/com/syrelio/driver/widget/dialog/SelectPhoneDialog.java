/*
 * Builds a two-item list dialog in the constructor, with a cancel button that only closes it, and
 * reports the picked item through the listener.
 */
package com.syrelio.driver.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.syrelio.driver.R;

/**
 * 选择联系寄件人（1）或收件人（2）的对话框
 */
public class SelectPhoneDialog {

    private final AlertDialog mDialog;

    public SelectPhoneDialog(Context context, OnSelectListener listener) {
        String[] items = {context.getString(R.string.carpool_call_sender),
                context.getString(R.string.carpool_call_receiver)};
        mDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.carpool_select_phone)
                .setItems(items, (dialog, which) -> listener.onSelect(which + 1))
                .setNegativeButton(R.string.carpool_cancel, null)
                .create();
    }

    public void show() {
        mDialog.show();
    }

    public interface OnSelectListener {
        void onSelect(int index);
    }
}
