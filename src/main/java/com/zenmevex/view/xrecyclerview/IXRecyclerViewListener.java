package com.zenmevex.view.xrecyclerview;

/**
 * Pull-to-refresh and load-more callbacks of an {@link XRecyclerView}.
 */
public interface IXRecyclerViewListener {
    /**
     * Finish with refreshComplete() to hide the spinner.
     */
    void onRefresh();

    /**
     * Finish with setLoadComplete or setLoadHide, or no further load will start.
     */
    void onLoadMore();
}
