/*
 * A Dialog that sets its content view in the constructor, so a caller only creates it, chains the
 * text setters and calls show(). The enum picks the icon drawable, and the confirm button always
 * closes the dialog.
 */
package com.zenmevex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * Alert with the icon of its type, a content text and one button that closes it.
 */
public class ExSweetAlertDialog extends Dialog {
    private final TextView mContentView;
    private final TextView mConfirmView;

    public ExSweetAlertDialog(Context context, AlertDialogType type) {
        super(context);
        // Must precede setContentView, since window features cannot be requested once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.zlib_dialog_sweet_alert);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The icon is fixed at construction; only the texts can change afterwards.
        this.<ImageView>findViewById(R.id.zlib_alert_icon).setImageResource(type.icon);
        mContentView = findViewById(R.id.zlib_alert_content);
        mConfirmView = findViewById(R.id.zlib_alert_confirm);
        // Every confirm click dismisses; no listener can be added to run anything else.
        mConfirmView.setOnClickListener(v -> dismiss());
    }

    public ExSweetAlertDialog setContentText(String text) {
        mContentView.setText(text);
        return this;
    }

    public ExSweetAlertDialog setConfirmText(String text) {
        mConfirmView.setText(text);
        return this;
    }

    public enum AlertDialogType {
        ERROR_TYPE(R.drawable.zlib_alert_error);

        /**
         * Drawable resource id handed to the icon ImageView.
         */
        final int icon;

        AlertDialogType(int icon) {
            this.icon = icon;
        }
    }
}
