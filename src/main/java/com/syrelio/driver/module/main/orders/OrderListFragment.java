/*
 * Hosts a paging list whose refresh and load-more gestures call the injected presenter. The
 * presenter replies through setList or appendList with a noMore flag, or through setListFailed. A
 * tapped row goes back to the presenter, which loads the order's detail and calls openOrder or
 * openCarpoolOrder to start the right screen. Injection in onAttach comes before onCreateView
 * starts the first refresh.
 */
package com.syrelio.driver.module.main.orders;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.module.main.orders.dagger.DaggerOrderListComponent;
import com.syrelio.driver.module.main.orders.dagger.OrderListModule;
import com.syrelio.driver.module.order.detail.OrderDetailContract;
import com.syrelio.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * The orders tab: the driver's orders, newest page first, with pull to refresh and paging.
 */
public class OrderListFragment extends BaseFragment implements OrderListContract.View {

    @Inject
    OrderListPresenter mPresenter;

    private XRecyclerView mXRecyclerView;
    private OrderListAdapter mAdapter;

    /**
     * No arguments are attached; the fragment reads none.
     */
    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerOrderListComponent.builder()
                .appComponent(getAppComponent())
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_list, container, false);
        // Found directly with findViewById, so there is no generated binding to unbind.
        mXRecyclerView = mView.findViewById(R.id.x_recycler_view);
        mAdapter = new OrderListAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        // The click goes through the presenter because opening needs a detail request first; the
        // screen is started only in its callback.
        mAdapter.setOnItemClickListener((position, view, data) -> mPresenter.openOrder(data));
        // mPresenter is already set here, since onAttach runs before onCreateView.
        mXRecyclerView.onRefresh();
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, not only on destroy. The list is not refreshed again on resume,
        // because a refresh is started only from onCreateView.
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(List<OrderSummaryVO> list, boolean noMore) {
        mXRecyclerView.refreshComplete();
        mAdapter.setAll(list);
        // An empty first page hides the load-more footer; otherwise noMore decides whether paging
        // stays open.
        if (list.isEmpty()) {
            mXRecyclerView.setLoadHide();
        } else {
            mXRecyclerView.setLoadComplete(noMore);
        }
    }

    @Override
    public void appendList(List<OrderSummaryVO> list, boolean noMore) {
        // Footer state is set before the rows are added, the same order as in the setList path.
        mXRecyclerView.setLoadComplete(noMore);
        mAdapter.addAll(list);
    }

    @Override
    public void setListFailed() {
        // Only a failed refresh reaches here; it ends the pull-down indicator and leaves the
        // current rows in place.
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void openCarpoolOrder(String mainOrderUuid) {
        CarpoolOrderDetailActivity.start(getContext(), mainOrderUuid);
    }

    @Override
    public void openOrder(OrderEntity order) {
        OrderDetailContract.open(getContext(), order);
    }
}
