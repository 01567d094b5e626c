/*
 * Inflates its own layout into itself, fills the title and right text from the layout's
 * attributes, and makes the left control call back on the activity that hosts it. The left view
 * and the right text view stay reachable through getters, so screens can change them after
 * inflation.
 */
package com.zenmevex.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * Title bar: a back control on the left (presses back on its activity), a title in the middle and
 * a text on the right. Layout attributes: headTitle, headRightText, headLeftVisible (default true).
 */
public class HeadView extends RelativeLayout {
    private final View mLeftView;
    private final TextView mRightTextView;

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the inflated children direct children of the bar, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.zlib_view_head, this, true);
        mLeftView = findViewById(R.id.zlib_head_left);
        mRightTextView = findViewById(R.id.zlib_head_right);
        // Absent attributes give null text and a visible left control; the array is recycled as
        // soon as all three are read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        this.<TextView>findViewById(R.id.zlib_head_title).setText(array.getString(R.styleable.HeadView_headTitle));
        mRightTextView.setText(array.getString(R.styleable.HeadView_headRightText));
        setLeftVisibility(array.getBoolean(R.styleable.HeadView_headLeftVisible, true));
        array.recycle();
        // Only fills the default colour when the layout gave the bar no background of its own.
        if (getBackground() == null) {
            setBackgroundResource(R.color.zlib_head_background);
        }
        mLeftView.setOnClickListener(v -> {
            // The view's context may be a wrapper around the activity, so this walks base contexts
            // until it reaches an Activity; if none is found, the click does nothing.
            Context base = getContext();
            while (base instanceof ContextWrapper && !(base instanceof Activity)) {
                base = ((ContextWrapper) base).getBaseContext();
            }
            if (base instanceof Activity) {
                ((Activity) base).onBackPressed();
            }
        });
    }

    public View getLeftView() {
        return mLeftView;
    }

    public void setLeftVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden control takes no room in the bar.
        mLeftView.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }
}
