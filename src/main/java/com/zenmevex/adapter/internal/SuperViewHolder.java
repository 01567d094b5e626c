/*
 * Extends RecyclerView's holder with a cache of child views keyed by id, and setters that look
 * views up through that cache.
 */
package com.zenmevex.adapter.internal;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that looks its views up once by id.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The first lookup of an id searches the row and stores the result. A null result reads back
     * as missing, so an id not in the row is searched for again on each call. The cast is
     * unchecked: asking for the wrong view type fails where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public void setText(int id, CharSequence text) {
        // Like the other setters, this requires the id to be in the row, since a missing view
        // comes back as null.
        this.<TextView>getView(id).setText(text);
    }

    public void setTextColor(int id, int color) {
        this.<TextView>getView(id).setTextColor(color);
    }

    public void setBackgroundResource(int id, int resId) {
        getView(id).setBackgroundResource(resId);
    }

    public void setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
    }
}
