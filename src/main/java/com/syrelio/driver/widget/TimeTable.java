/*
 * Horizontal row of two tappable date labels with a "to" label between them, each date backed by
 * its own Calendar. Tapping a label opens a DatePickerDialog preset to that Calendar. A pick
 * writes the new date into the Calendar, refreshes the label and then reports both formatted dates
 * to the listener.
 */
package com.syrelio.driver.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 起止日期：默认本月一日至今天，点击任一日期选择新的日期后回调 onDate(开始日期, 结束日期)，格式 yyyy-MM-dd
 */
public class TimeTable extends LinearLayout {

    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private DateListener mListener;

    public TimeTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Only the day is changed, so the start keeps the current month and time of day.
        mStart.set(Calendar.DAY_OF_MONTH, 1);
        addDate(mStart);
        TextView to = new TextView(context);
        to.setText(R.string.mine_date_to);
        // These padding values are raw pixels, not dp.
        to.setPadding(24, 0, 24, 0);
        addView(to);
        addDate(mEnd);
    }

    private void addDate(Calendar date) {
        TextView tv = new TextView(getContext());
        tv.setPadding(16, 16, 16, 16);
        tv.setText(format(date));
        // The lambda captures both the Calendar and its label, so each picker writes back to the
        // date it was opened from.
        tv.setOnClickListener(v -> new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            // The picker's month is zero-based like Calendar's, so it passes through unchanged.
            date.set(year, month, day);
            tv.setText(format(date));
            if (mListener != null) {
                // Both dates are reported, even though only one changed.
                mListener.onDate(getStartDate(), getEndDate());
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show());
        addView(tv);
    }

    private static String format(Calendar date) {
        // Builds a new formatter on each call, giving a four-digit year, month and day joined by
        // hyphens.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime());
    }

    public void setDateListener(DateListener listener) {
        mListener = listener;
    }

    public String getStartDate() {
        return format(mStart);
    }

    public String getEndDate() {
        return format(mEnd);
    }

    public interface DateListener {
        void onDate(String startDate, String endDate);
    }
}
