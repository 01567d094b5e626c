/*
 * Wraps the recording layout in a dialog with no title and a transparent window, whose cancel view
 * only closes it. Calls go builder first, then setOnConfirmListener and show, since both read what
 * builder creates; until a listener is set, the confirm view has no click action.
 */
package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.syrelio.driver.R;

/**
 * Asks the driver to agree that trips are recorded before setting out. Agreeing closes the dialog
 * and calls the confirm listener; cancelling only closes it.
 */
public class RecordingDialog {

    private final Context mContext;
    private Dialog mDialog;
    private View mConfirmView;

    public RecordingDialog(Context context) {
        mContext = context;
    }

    public RecordingDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recording, null);
        mConfirmView = view.findViewById(R.id.tv_recording_confirm);
        view.findViewById(R.id.tv_recording_cancel).setOnClickListener(v -> dismiss());
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(view);
        // With the window background transparent, only the layout's own drawing shows around the
        // content.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public RecordingDialog setOnConfirmListener(OnConfirmListener listener) {
        // The dialog is closed before the listener runs, so whatever the listener starts happens
        // after it has gone.
        mConfirmView.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm(this);
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Requires builder to have run, because mDialog is set only there.
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(RecordingDialog dialog);
    }
}
