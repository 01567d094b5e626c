/*
 * Draws a full ring and a quarter arc with two stroked paints sized to the view, and schedules a
 * redraw from each onDraw, so the arc keeps turning without a separate animator. The arc's angle
 * comes from the uptime clock, not from a stored counter. Both paints stay at the Paint default
 * colour until setRingColor is called.
 */
package com.zenmevex.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring in the background colour with an arc in the ring colour turning round it, once a second,
 * while the view is drawn.
 */
public class RingLoading extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public RingLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels in screen pixels; at density 2.0 this is 8 px.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{mRingPaint, mBackgroundPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
        }
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setRingColor(int ringColor, int backgroundColor) {
        mRingPaint.setColor(ringColor);
        mBackgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the stroke inside the view; at 8 px the oval runs
        // from 4 to width minus 4.
        float inset = mRingPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(mOval, mBackgroundPaint);
        // Maps each second onto 0 to 359.64 degrees: 250 ms into a second gives 90, 750 gives 270.
        float start = SystemClock.uptimeMillis() % 1000 * 0.36f;
        canvas.drawArc(mOval, start, 90, false, mRingPaint);
        // Asks for another frame, so the view redraws on every frame while it is drawn.
        postInvalidateOnAnimation();
    }
}
