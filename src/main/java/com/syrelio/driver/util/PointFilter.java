package com.syrelio.driver.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount field to a plain decimal number with at most {@code pointLength} digits after
 * the point and a value of at most {@code maxValue}; an edit that would break either is dropped.
 */
public class PointFilter implements InputFilter {

    private final int mPointLength;
    private final double mMaxValue;

    public PointFilter(int pointLength, int maxValue) {
        mPointLength = pointLength;
        mMaxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after this edit, so the check sees the whole value and
        // not just the typed piece.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // Clearing the field is always allowed.
            return null;
        }
        // With pointLength 2, "12", "12." and "12.50" pass; "12.505", ".5" and "-1" are dropped.
        if (!result.matches("\\d+(\\.\\d{0," + mPointLength + "})?")) {
            return "";
        }
        // Returning "" drops the edit; null keeps it as typed.
        return Double.parseDouble(result) > mMaxValue ? "" : null;
    }
}
