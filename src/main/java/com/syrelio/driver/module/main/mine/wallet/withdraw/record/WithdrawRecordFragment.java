/*
 * Shows withdrawal records in a paging list driven by a presenter that Dagger injects in onAttach.
 * Pull-down and the first refresh go to presenter.refresh, and reaching the end goes to loadMore.
 * The presenter answers through setList, appendList or loadFail, which end the list's refresh or
 * load state and update the adapter. Tapping a row opens the details screen with that record's
 * uuid, and the presenter's subscriptions are released in onDestroy.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.WithdrawRecordEntity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger.DaggerWithdrawRecordComponent;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger.WithdrawRecordModule;
import com.zenmevex.view.xrecyclerview.IXRecyclerViewListener;
import com.zenmevex.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现记录：下拉刷新、上拉加载更多，点击一条打开提现详情
 */
public class WithdrawRecordFragment extends BaseFragment implements WithdrawRecordContract.View {

    @Inject
    WithdrawRecordPresenter mPresenter;
    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    private WithdrawRecordAdapter mAdapter;

    /**
     * The bundle stays empty; nothing in this fragment reads arguments.
     */
    public static WithdrawRecordFragment newInstance() {
        Bundle args = new Bundle();
        WithdrawRecordFragment fragment = new WithdrawRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw_record, container, false);
        // Must run before the recycler view is touched below, because the generated binding is
        // what assigns mXRecyclerView.
        ButterKnife.bind(this, mView);
        mAdapter = new WithdrawRecordAdapter(getContext());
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
        // Only the record's uuid is passed on; the details screen loads its own data.
        mAdapter.setOnItemClickListener((position, view, data) ->
                WithdrawDetailsActivity.actionStart(getContext(), data.uuid));
        // Starts a refresh as soon as the view exists. mPresenter is already set by then, because
        // onAttach, which injects it, runs before onCreateView.
        mXRecyclerView.onRefresh();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component takes the app-wide component for its repositories and a module built
        // around this fragment as the view.
        DaggerWithdrawRecordComponent.builder()
                .appComponent(Application.getAppComponent())
                .withdrawRecordModule(new WithdrawRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on destroy only, so a request started before a pause can still call back into this
        // view while the fragment lives.
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(List<WithdrawRecordEntity> list) {
        mXRecyclerView.refreshComplete();
        // setAll replaces all rows, so a refresh after several loaded pages drops back to the
        // first page's records.
        mAdapter.setAll(list);
        // A page under 10 records is the last one.
        if (list.isEmpty()) {
            // An empty first page hides the load-more footer instead of showing an end state.
            mXRecyclerView.setLoadHide();
        } else {
            // A first page of 7 records passes true and ends paging. A full page of 10 passes
            // false, so loadMore may still ask for page 2 and get an empty list.
            mXRecyclerView.setLoadComplete(list.size() < 10);
        }
    }

    @Override
    public void appendList(List<WithdrawRecordEntity> list) {
        // Appended pages use the same threshold: 10 records keep paging open, 3 close it.
        mXRecyclerView.setLoadComplete(list.size() < 10);
        mAdapter.addAll(list);
    }

    @Override
    public void loadFail() {
        mXRecyclerView.refreshComplete();
        // Passing false keeps paging open after a failure, so the user can trigger loadMore again
        // for the same page.
        mXRecyclerView.setLoadComplete(false);
    }
}
