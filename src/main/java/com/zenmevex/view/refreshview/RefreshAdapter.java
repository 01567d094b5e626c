package com.zenmevex.view.refreshview;

import android.content.Context;

import com.zenmevex.adapter.SuperAdapter;

import java.util.List;

/**
 * SuperAdapter for lists shown in an XRecyclerView, filled by refresh (setAll) and load-more
 * (addAll).
 */
public abstract class RefreshAdapter<T> extends SuperAdapter<T> {
    /**
     * Only passes through to SuperAdapter and holds no state of its own.
     */
    public RefreshAdapter(Context context, List<T> list, int layoutResId) {
        super(context, list, layoutResId);
    }
}
