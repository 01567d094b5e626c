/*
 * Orders adapter positions as all header views, then the list items, then all footer views, and
 * gives each position a view type that encodes which header or footer it is. Headers and footers
 * are the View objects handed in, used as they are; item rows are inflated from the one layout and
 * filled by the subclass's onBind. Click listeners are attached while binding, and each click
 * reads the holder's current position, so the data index it reports follows later moves. Every
 * change method calls notifyDataSetChanged, so the RecyclerView rebinds all rows.
 */
package com.zenmevex.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list, one row layout, optional header and footer views. Positions
 * given to onBind and to the click listeners are indexes into mList (headers not counted).
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    private static final int TYPE_ITEM = 0;
    /**
     * A header's type is 100000 plus its index and a footer's is 200000 plus its index, so
     * onCreateViewHolder can find the view again. With two headers, positions 0 and 1 get 100000
     * and 100001. This holds while there are fewer than 100000 headers.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    protected List<T> mList;
    private final Context mContext;
    private final int mLayoutResId;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private final SparseArray<OnClickListener<T>> mViewClickListeners = new SparseArray<>();
    private OnClickListener<T> mOnItemClickListener;

    public SuperAdapter(Context context, List<T> list, int layoutResId) {
        mContext = context;
        mList = list;
        mLayoutResId = layoutResId;
    }

    public abstract void onBind(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    public Context getContext() {
        return mContext;
    }

    public void setAll(List<T> list) {
        // The incoming list is copied before mList is cleared, so passing mList itself does not
        // empty it first. A null list becomes an empty one.
        List<T> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        mList.clear();
        mList.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnClickListener<T> listener) {
        mOnItemClickListener = listener;
        // Rebinding all rows is what attaches the new listener, because listeners are set only in
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    /**
     * Listens to clicks on the view with this id inside each row.
     */
    public void setOnClickListener(int viewId, OnClickListener<T> listener) {
        mViewClickListeners.put(viewId, listener);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mList.size() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER + position;
        }
        // Example with 1 header, 3 items and 2 footers: position 4 gives 4 - 1 - 3 = 0, the first
        // footer; position 2 gives -2, an item.
        int footer = position - mHeaderViews.size() - mList.size();
        return footer >= 0 ? TYPE_FOOTER + footer : TYPE_ITEM;
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer types are checked first because they would also pass the header test.
        if (viewType >= TYPE_FOOTER) {
            return new SuperViewHolder(mFooterViews.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER) {
            return new SuperViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType != TYPE_ITEM) {
            return;
        }
        // Listeners are attached on each bind rather than once in onCreateViewHolder.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> click(mOnItemClickListener, holder, v));
        }
        for (int i = 0; i < mViewClickListeners.size(); i++) {
            OnClickListener<T> listener = mViewClickListeners.valueAt(i);
            // Only ids found in the row get a listener; ids the layout lacks are skipped.
            View view = holder.getView(mViewClickListeners.keyAt(i));
            if (view != null) {
                view.setOnClickListener(v -> click(listener, holder, v));
            }
        }
        // Items are counted from the first position after the headers: with 2 headers, position 5
        // binds mList.get(3), and 3 is what onBind receives as layoutPosition.
        int index = position - mHeaderViews.size();
        onBind(holder, viewType, index, mList.get(index));
    }

    private void click(OnClickListener<T> listener, SuperViewHolder holder, View view) {
        // The position is read at click time, not captured at bind. A click is dropped when the
        // index falls outside the list, for example when RecyclerView reports NO_POSITION (-1) for
        // a row being removed, which makes the index negative.
        int index = holder.getAdapterPosition() - mHeaderViews.size();
        if (index >= 0 && index < mList.size()) {
            listener.onClick(index, view, mList.get(index));
        }
    }
}
