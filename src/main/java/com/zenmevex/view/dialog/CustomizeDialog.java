/*
 * Builds a framed, untitled dialog from one layout and fills its title, content and buttons
 * through chained setters that each return the same object. builder() creates the dialog and looks
 * up every view, so it has to run before any setter, show() or dismiss(), all of which use the
 * fields it assigns. A button click only calls its listener with this object; the listener decides
 * whether to call dismiss().
 */
package com.zenmevex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * Alert with an optional title, a content text and up to two buttons; a button shows only once
 * its listener is set. Call builder() first. It closes only through its buttons.
 */
public class CustomizeDialog {
    private final Context mContext;
    /**
     * Null until builder() runs; the view fields below follow the same rule.
     */
    private Dialog mDialog;
    private TextView mTitleView;
    private TextView mContentView;
    private TextView mConfirmView;
    private TextView mCancelView;

    public CustomizeDialog(Context context) {
        mContext = context;
    }

    public CustomizeDialog builder() {
        // Inflated with no parent, so the layout's root takes its size from the dialog window
        // rather than from a container.
        View view = LayoutInflater.from(mContext).inflate(R.layout.zlib_dialog_customize, null);
        mTitleView = view.findViewById(R.id.zlib_dialog_title);
        mContentView = view.findViewById(R.id.zlib_dialog_content);
        mConfirmView = view.findViewById(R.id.zlib_dialog_confirm);
        mCancelView = view.findViewById(R.id.zlib_dialog_cancel);
        mDialog = new Dialog(mContext);
        // Window features must be requested before content is set, which is why this comes first.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        // Not cancelable: back and touches outside do nothing, leaving the buttons as the only way
        // out.
        mDialog.setCancelable(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public CustomizeDialog setTitle(String title) {
        mTitleView.setText(title);
        // The title view is shown once a title is set; nothing here hides it again.
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public CustomizeDialog setContent(String content) {
        mContentView.setText(content);
        return this;
    }

    public CustomizeDialog setConfirmListener(String text, OnConfirmListener listener) {
        mConfirmView.setText(text);
        mConfirmView.setVisibility(View.VISIBLE);
        // The click does not close the dialog by itself; the listener gets this object so it can
        // call dismiss().
        mConfirmView.setOnClickListener(v -> listener.onConfirm(this));
        return this;
    }

    public CustomizeDialog setCancelListener(String text, OnCancelListener listener) {
        mCancelView.setText(text);
        mCancelView.setVisibility(View.VISIBLE);
        mCancelView.setOnClickListener(v -> listener.onCancel(this));
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(CustomizeDialog dialog);
    }

    public interface OnCancelListener {
        void onCancel(CustomizeDialog dialog);
    }
}
