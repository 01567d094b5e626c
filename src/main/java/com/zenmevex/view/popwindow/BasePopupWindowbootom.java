/*
 * A PopupWindow whose setLayout sets the content and every option in one call; it has to run
 * before the popup is shown.
 */
package com.zenmevex.view.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup that closes on a touch outside it or on back.
 */
public class BasePopupWindowbootom extends PopupWindow {
    public BasePopupWindowbootom(Context context) {
        super(context);
    }

    public void setLayout(View view) {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the popup take the back key, so back dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background, here transparent, is what lets the window handle touches outside it and
        // dismiss itself.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
