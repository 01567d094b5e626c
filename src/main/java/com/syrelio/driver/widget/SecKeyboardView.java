/*
 * Ties a KeyboardView using the R.xml.sec_keyboard layout to one EditText. The field's focus and
 * clicks show or hide that view, and key presses edit the field's text at the cursor. The system
 * keyboard is kept from opening on focus and is hidden each time the in-app one is shown. Shift
 * state lives in the Keyboard object and upper-cases each later letter until it is toggled off.
 */
package com.syrelio.driver.widget;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syrelio.driver.R;

/**
 * In-app keyboard for the password field, so the system input method never sees what is typed.
 */
public class SecKeyboardView implements KeyboardView.OnKeyboardActionListener {

    private final Activity mActivity;
    private final EditText mEditText;
    private final KeyboardView mKeyboardView;
    private final Keyboard mKeyboard;

    public SecKeyboardView(Activity activity, EditText editText, KeyboardView keyboardView) {
        mActivity = activity;
        mEditText = editText;
        mKeyboardView = keyboardView;
        mKeyboard = new Keyboard(activity, R.xml.sec_keyboard);
        mKeyboardView.setKeyboard(mKeyboard);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(this);
        // Stops the system keyboard from opening by itself on focus. show() still hides it
        // explicitly in case it is already up.
        mEditText.setShowSoftInputOnFocus(false);
        mEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show();
            } else {
                hide();
            }
        });
        // A click on a field that already has focus fires no focus change, so this reopens the
        // keyboard after Done has hidden it.
        mEditText.setOnClickListener(v -> show());
    }

    private void show() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        mKeyboardView.setVisibility(View.GONE);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable editable = mEditText.getText();
        // Only the selection start is read. With a range selected, a key inserts at its start and
        // delete removes the character before it.
        int start = mEditText.getSelectionStart();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // At position 0 there is nothing before the cursor, so delete does nothing.
            if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
            hide();
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            mKeyboard.setShifted(!mKeyboard.isShifted());
            // Redraws every key so the labels reflect the new shift state.
            mKeyboardView.invalidateAllKeys();
        } else {
            // Any other code is taken as the character itself: code 97 becomes 'a', or 'A' while
            // shifted.
            char c = (char) primaryCode;
            editable.insert(start, Character.toString(mKeyboard.isShifted() ? Character.toUpperCase(c) : c));
        }
    }

    /**
     * The remaining listener callbacks have no behaviour here.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
