/*
 * View that draws five stars side by side and colours as many as the rounded level in the "on"
 * colour. Each star is a ten-point path rebuilt in mStar just before it is drawn.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.syrelio.driver.R;

/**
 * 星级：五颗星，点亮的颗数为评分四舍五入
 */
public class Start extends View {

    private static final int COUNT = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private double mLevel;

    public Start(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLevel(double level) {
        mLevel = level;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square slot sized by the smaller of a fifth of the width and the full
        // height. A 250×40 view gives 40-pixel slots packed from the left.
        float size = Math.min(getWidth() / (float) COUNT, getHeight());
        // Math.round rounds halves up: 3.5 lights four stars and 3.4 lights three. Levels above 5
        // light all five, and negative levels light none.
        long lit = Math.round(mLevel);
        for (int i = 0; i < COUNT; i++) {
            mPaint.setColor(ContextCompat.getColor(getContext(), i < lit ? R.color.mine_star_on : R.color.mine_star_off));
            starPath(i * size + size / 2, getHeight() / 2f, size / 2);
            canvas.drawPath(mStar, mPaint);
        }
    }

    private void starPath(float cx, float cy, float radius) {
        mStar.reset();
        for (int i = 0; i < 10; i++) {
            // Points are 36 degrees apart, starting straight up. Even points are the outer tips at
            // the full radius, and odd points are the inner corners at 40% of it.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
