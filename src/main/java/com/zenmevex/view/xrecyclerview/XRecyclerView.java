/*
 * Wraps an inflated list and footer in a SwipeRefreshLayout and acts as its own refresh listener.
 * Two flags gate load-more: mLoadOpen says more pages may come, mLoading says a request is already
 * out. A downward scroll that reaches the bottom calls loadMore(), which checks both flags, the
 * spinner and the listener before showing the loading footer and calling onLoadMore(). The caller
 * closes each round with setLoadComplete or setLoadHide, and ends refresh with refreshComplete().
 */
package com.zenmevex.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrelio.driver.R;

/**
 * A list with pull-to-refresh and load-more. A pull, or a call of onRefresh(), shows the spinner
 * and calls the listener's onRefresh(); refreshComplete() hides it. Scrolling to the end calls
 * onLoadMore() once while loading is open: setLoadComplete(false) opens it, setLoadComplete(true)
 * closes it with a "no more" footer, setLoadHide() closes it with no footer. It starts closed.
 */
public class XRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private final RecyclerView mRecyclerView;
    private final TextView mFooterView;
    private IXRecyclerViewListener mListener;
    /**
     * Starts false, so no load-more fires until setLoadComplete(false) opens it.
     */
    private boolean mLoadOpen;
    /**
     * True from loadMore() until setLoadComplete or setLoadHide; it blocks a second call during
     * one load.
     */
    private boolean mLoading;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.zlib_view_xrecyclerview, this, true);
        mRecyclerView = findViewById(R.id.zlib_x_recycler_list);
        mFooterView = findViewById(R.id.zlib_x_recycler_footer);
        setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy above zero means a scroll toward the end, and canScrollVertically(1) false
                // means the end is reached; a list too short to scroll never gets here.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setXRecyclerViewListener(IXRecyclerViewListener listener) {
        mListener = listener;
    }

    @Override
    public void onRefresh() {
        // A pull has already turned the spinner on; this line is for direct calls, so both paths
        // show it.
        setRefreshing(true);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void refreshComplete() {
        setRefreshing(false);
    }

    public void setLoadComplete(boolean noMore) {
        mLoading = false;
        // false reopens loading for the next page; true closes it and shows the no-more footer.
        mLoadOpen = !noMore;
        mFooterView.setText(R.string.zlib_load_no_more);
        mFooterView.setVisibility(noMore ? View.VISIBLE : View.GONE);
    }

    public void setLoadHide() {
        mLoading = false;
        mLoadOpen = false;
        mFooterView.setVisibility(View.GONE);
    }

    @Override
    public boolean canChildScrollUp() {
        return mRecyclerView.canScrollVertically(-1);
    }

    private void loadMore() {
        // Refuses while refreshing, so a refresh and a load-more never run at the same time.
        if (!mLoadOpen || mLoading || isRefreshing() || mListener == null) {
            return;
        }
        // Set before the listener runs, so scroll events during the callback return early at the
        // check above.
        mLoading = true;
        mFooterView.setText(R.string.zlib_load_loading);
        mFooterView.setVisibility(View.VISIBLE);
        mListener.onLoadMore();
    }
}
