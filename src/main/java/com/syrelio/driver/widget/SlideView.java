/*
 * Slide-to-confirm control drawn by hand: a rounded track with centred text and a round thumb
 * whose left edge sits at mOffset. A drag must start on the thumb, and moves keep the thumb
 * between 0 and maxOffset. Lifting at the far end marks the slide completed, leaves the thumb
 * there and calls the listener. Lifting earlier, or a cancel, snaps the thumb back to 0. After
 * completion, touches are refused until reset runs.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syrelio.driver.R;

/**
 * 滑动确认按钮：把左侧滑块拖到最右端即确认一次，之后停在末端，直到 reset 才能再次滑动
 */
public class SlideView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private String mText = "";
    /**
     * Left edge of the thumb in pixels, kept within 0..maxOffset.
     */
    private float mOffset;
    private float mDownX;
    private boolean mDragging;
    /**
     * Set when a slide finishes, and blocks new drags until reset clears it.
     */
    private boolean mCompleted;
    private OnSlideListener mListener;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.carpool_slide_track));
        mThumbPaint.setColor(ContextCompat.getColor(context, R.color.carpool_theme));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.carpool_text_title));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 15sp converted to pixels with the font scale, so the label follows the user's text size
        // setting.
        mTextPaint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setOnSlideListener(OnSlideListener listener) {
        mListener = listener;
    }

    /**
     * 滑块回到起点，可以再次滑动
     */
    public void reset() {
        mOffset = 0;
        mDragging = false;
        mCompleted = false;
        invalidate();
    }

    private float maxOffset() {
        // The thumb is a square as wide as the view is tall, so it can travel the width minus the
        // height. A 300×60 view allows offsets 0 to 240, and a view narrower than it is tall
        // allows 0.
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        canvas.drawText(mText, getWidth() / 2f,
                radius - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        mRect.set(mOffset, 0, mOffset + getHeight(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在滑块上才开始拖动
                if (!isEnabled() || mCompleted || event.getX() > mOffset + getHeight()) {
                    return false;
                }
                mDownX = event.getX();
                mDragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // The offset is the finger's travel since the press, not its position. With
                    // mDownX 20 and x 150 the thumb moves to 130, clamped to 0..maxOffset.
                    mOffset = Math.min(maxOffset(), Math.max(0, event.getX() - mDownX));
                    invalidate();
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                // Only a real ACTION_UP at the end completes the slide. A cancel at the end still
                // snaps the thumb back.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= maxOffset()) {
                    mCompleted = true;
                    invalidate();
                    if (mListener != null) {
                        mListener.onSlideComplete();
                    }
                } else {
                    mOffset = 0;
                    invalidate();
                }
                return true;
            default:
                return false;
        }
    }

    public interface OnSlideListener {
        void onSlideComplete();
    }
}
