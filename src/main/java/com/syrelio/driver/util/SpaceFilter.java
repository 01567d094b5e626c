/*
 * Input filter that removes every whitespace character, not only spaces, from each typed or pasted
 * run before it reaches the field. If anything was removed, it shows a short toast and returns the
 * trimmed text.
 */
package com.syrelio.driver.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.syrelio.driver.R;

/**
 * Drops spaces from what is typed or pasted and tells the user that spaces are not allowed.
 */
public class SpaceFilter implements InputFilter {

    private final Context mContext;

    public SpaceFilter(Context context) {
        mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isWhitespace(c)) {
                kept.append(c);
            }
        }
        // Returning null tells Android to accept the edit as it is. The lengths match only when
        // nothing was dropped: typing "ab" keeps 2 of 2 characters, while pasting "a b" keeps 2 of
        // 3 and returns "ab".
        if (kept.length() == end - start) {
            return null;
        }
        Toast.makeText(mContext, R.string.space_not_allowed, Toast.LENGTH_SHORT).show();
        return kept;
    }
}
