package com.zenmevex.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Builds a text piece by piece: setText starts it, append adds a piece, textColor colours the
 * piece added last, into shows the whole text.
 */
public class SpannableWrap {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mPieceStart;

    public static SpannableWrap setText(CharSequence text) {
        return new SpannableWrap().append(text);
    }

    public SpannableWrap append(CharSequence text) {
        // Remembers where this piece begins so textColor colours only this piece. For example,
        // appending "ab" and then "cd" makes the last piece run from 2 to 4.
        mPieceStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpannableWrap textColor(int color) {
        // Exclusive at both ends, so text appended later is not coloured. A second call adds
        // another span over the same piece.
        mBuilder.setSpan(new ForegroundColorSpan(color), mPieceStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void into(TextView textView) {
        textView.setText(mBuilder);
    }
}
