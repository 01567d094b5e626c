package com.zenmevex.adapter;

import android.view.View;

/**
 * Click on a row, or on a view inside it, of a {@link SuperAdapter}; position is the data index.
 */
public interface OnClickListener<T> {
    /**
     * view is the row for item clicks, or the child view for clicks registered by id.
     */
    void onClick(int position, View view, T data);
}
