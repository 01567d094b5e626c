/*
 * Edit text for a numeric code. The input type asks for a number keyboard, and a length filter
 * caps the text at CODE_LENGTH characters. After each text change, a watcher checks the length and
 * calls the listener when it equals CODE_LENGTH.
 */
package com.syrelio.driver.widget.code;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for the SMS code: digits only, at most CODE_LENGTH of them; the listener is called once
 * the code is complete.
 */
public class CodeInput extends AppCompatEditText {

    public static final int CODE_LENGTH = 6;

    private CodeInputListener mListener;

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any filters set from XML, leaving only this length cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, so deleting one digit of a full code and retyping it
                // calls onComplete again. A paste cut down to six characters also triggers it.
                if (s.length() == CODE_LENGTH && mListener != null) {
                    mListener.onComplete();
                }
            }
        });
    }

    public void setCodeInputListener(CodeInputListener listener) {
        mListener = listener;
    }

    public String getCode() {
        // Returns an empty string rather than null when the view holds no text object.
        return getText() == null ? "" : getText().toString();
    }

    public void resetInput() {
        // Clearing runs the watcher with length 0, which does not call the listener.
        setText("");
    }

    public interface CodeInputListener {
        void onComplete();
    }
}
