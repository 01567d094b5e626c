/*
 * Non-cancelable dialog whose body is privacy_content filled with the agreement and policy titles.
 * The first occurrence of each title in the result becomes a clickable span that calls the Kotlin
 * Function1 with its link number. The two buttons get their text and click handler from the
 * chained setters and do nothing beyond calling that handler with the dialog. Closing the dialog
 * is left to those handlers.
 */
package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrelio.driver.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks for consent to the user agreement and the privacy policy. Tapping a link hands 1 (agreement)
 * or 2 (privacy policy) to the link listener; the buttons go to their own listeners.
 */
public class PrivacyDialog extends Dialog {

    public interface OnButtonListener {
        void onClick(PrivacyDialog dialog);
    }

    private final TextView mTvConfirm;
    private final TextView mTvCancel;

    public PrivacyDialog(Context context, Function1<Integer, Unit> onLink) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        // The back key and outside taps do not close it, so at least one button listener must
        // dismiss it.
        setCancelable(false);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mTvCancel = findViewById(R.id.tv_cancel);
        String agreement = context.getString(R.string.privacy_user_agreement);
        String policy = context.getString(R.string.privacy_policy);
        String text = context.getString(R.string.privacy_content, agreement, policy);
        SpannableStringBuilder content = new SpannableStringBuilder(text);
        // Precondition: privacy_content must contain both titles once formatted, since indexOf is
        // used to find where each link starts.
        link(content, text.indexOf(agreement), agreement.length(), onLink, 1);
        link(content, text.indexOf(policy), policy.length(), onLink, 2);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the titles would not
        // respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableStringBuilder text, int start, int length,
                             Function1<Integer, Unit> onLink, int which) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a title out of the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onLink.invoke(which);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public PrivacyDialog setConfirmListener(String text, OnButtonListener listener) {
        mTvConfirm.setText(text);
        // The listener receives this dialog so it can dismiss it or act on it.
        mTvConfirm.setOnClickListener(v -> listener.onClick(this));
        return this;
    }

    public PrivacyDialog setCancelListener(String text, OnButtonListener listener) {
        mTvCancel.setText(text);
        mTvCancel.setOnClickListener(v -> listener.onClick(this));
        return this;
    }
}
