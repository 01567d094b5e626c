/*
 * Appends a footer TextView to the scroll view's single child once inflation ends. mLoading is set
 * when a request goes out and blocks repeat requests. mNoMore outlives a load and stays set until
 * stopLoadMore clears it. Both flags, together with a missing listener, are checked in loadMore
 * before onLoadMore is called.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * 上拉加载更多的 ScrollView：滚动到底部时回调 onLoadMore，并在内容底部显示加载提示。
 * 内容高度变化（新的一页已加入）、stopLoadMore 或 showNoMoreHint 结束加载状态。
 */
public class XScrollView extends ScrollView {

    private XScrollViewListener mListener;
    private TextView mFooter;
    private boolean mLoading;
    private boolean mNoMore;
    private int mLoadingHeight;

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The footer is added only when the child is a ViewGroup. Otherwise mFooter stays null and
        // no footer text is ever shown.
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            mFooter = new TextView(getContext());
            mFooter.setGravity(Gravity.CENTER);
            mFooter.setPadding(0, 24, 0, 24);
            mFooter.setVisibility(GONE);
            ((ViewGroup) getChildAt(0)).addView(mFooter, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXScrollViewListener(XScrollViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View content = getChildAt(0);
        // Fires when the visible bottom reaches the content's bottom during a downward scroll.
        // With a height of 800 and content of 2000, it fires once t reaches 1200.
        if (content != null && t + getHeight() >= content.getHeight() && t > oldt) {
            loadMore();
        }
    }

    private void loadMore() {
        if (mLoading || mNoMore || mListener == null) {
            return;
        }
        mLoading = true;
        // Content height at request time, which lets onLayout tell when new rows have arrived.
        mLoadingHeight = getChildAt(0).getHeight();
        showFooter(R.string.mine_load_more);
        mListener.onLoadMore();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Any change in content height ends loading and hides the footer, whether or not the
        // change came from this request.
        if (mLoading && getChildAt(0).getHeight() != mLoadingHeight) {
            mLoading = false;
            mFooter.setVisibility(GONE);
        }
    }

    public void stopLoadMore() {
        mLoading = false;
        // Also clears mNoMore, so scrolling to the bottom can request more again.
        mNoMore = false;
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
    }

    public void showNoMoreHint() {
        mLoading = false;
        mNoMore = true;
        showFooter(R.string.mine_no_more);
    }

    private void showFooter(int resId) {
        if (mFooter != null) {
            mFooter.setText(resId);
            mFooter.setVisibility(VISIBLE);
        }
    }

    public interface XScrollViewListener {
        void onLoadMore();
    }
}
