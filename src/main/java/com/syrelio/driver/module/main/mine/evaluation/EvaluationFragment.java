/*
 * Shows a driver's rating summary and yesterday's passenger comments. onAttach injects the
 * presenter. onCreateView then binds the views, sets up the tag grid and comment list, and
 * requests both the summary and page 1 of comments. Replies arrive through showEvaluation,
 * showYesterdayEvaluates or reqFail. Pull-to-refresh reloads both from page 1, and reaching the
 * end of the XScrollView requests the next comment page to append. nowPage and MODEL are shared
 * between the requests and the callbacks: they decide which page is asked for and whether the list
 * is cleared.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.evaluation.dagger.DaggerEvaluationComponent;
import com.syrelio.driver.module.main.mine.evaluation.dagger.EvaluationModule;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.module.vo.EvaluationVO;
import com.syrelio.driver.widget.Start;
import com.syrelio.driver.widget.XScrollView;
import com.zenmevex.view.HeadView;

import java.util.List;

import javax.inject.Inject;

public class EvaluationFragment extends BaseFragment implements EvaluationContract.View, XScrollView.XScrollViewListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    EvaluationPresenter mPresenter;
    @BindView(R.id.progress_bar1)
    ProgressBar mProgressBar1;
    @BindView(R.id.progress_bar2)
    ProgressBar mProgressBar2;
    @BindView(R.id.progress_bar3)
    ProgressBar mProgressBar3;
    @BindView(R.id.progress_bar4)
    ProgressBar mProgressBar4;
    @BindView(R.id.progress_bar5)
    ProgressBar mProgressBar5;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_average_score)
    TextView mTvAverageScore;
    @BindView(R.id.tv_cumulative_score)
    TextView mTvCumulativeScore;
    @BindView(R.id.tv_cumulative_order)
    TextView mTvCumulativeOrder;
    @BindView(R.id.tv_start_level_1_order_number)
    TextView mTvStartLevel1OrderNumber;
    @BindView(R.id.tv_start_level_2_order_number)
    TextView mTvStartLevel2OrderNumber;
    @BindView(R.id.tv_start_level_3_order_number)
    TextView mTvStartLevel3OrderNumber;
    @BindView(R.id.tv_start_level_4_order_number)
    TextView mTvStartLevel4OrderNumber;
    @BindView(R.id.tv_start_level_5_order_number)
    TextView mTvStartLevel5OrderNumber;
    @BindView(R.id.start)
    Start mStart;
    @BindView(R.id.rv_tag)
    RecyclerView mRvTag;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.rv_evaluation)
    RecyclerView mRvEvaluation;
    @BindView(R.id.scrollView)
    XScrollView mXScrollView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    TagAdapter tagAdapter;
    EvaluationAdapter evaluationAdapter;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;

    /**
     * Page of the latest comment request, starting at 1. onRefresh resets it and onLoadMore adds
     * one, so three load-mores after a refresh ask for pages 2, 3 and 4.
     */
    int nowPage = 1;
    final int REFRESH = 0;
    final int LOADMORE = 1;
    /**
     * Set by onRefresh and onLoadMore before each comment request and read in
     * showYesterdayEvaluates: REFRESH replaces the list, and LOADMORE appends to it.
     */
    int MODEL = REFRESH;//刷新

    public static EvaluationFragment newInstance() {
        Bundle args = new Bundle();
        EvaluationFragment fragment = new EvaluationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_evaluation, container, false);
        ButterKnife.bind(this, mView);
        initView();
        // mPresenter is already set here because onAttach, which injects it, runs before
        // onCreateView.
        mPresenter.reqEvaluation();
        mPresenter.reqYesterdayEvaluates(nowPage);
        return mView;
    }

    public void initView() {
        // Tags are laid out three per row.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRvTag.setLayoutManager(gridLayoutManager);
        tagAdapter = new TagAdapter(getContext());
        mRvTag.setAdapter(tagAdapter);
        // Neither list scrolls on its own or takes focus; the enclosing XScrollView scrolls the
        // whole page. This fragment is its listener, so its onLoadMore requests the next page.
        mRvTag.setFocusable(false);
        mRvTag.setNestedScrollingEnabled(false);

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvEvaluation.setLayoutManager(linearLayoutManager);
        evaluationAdapter = new EvaluationAdapter(getContext());
        mRvEvaluation.setAdapter(evaluationAdapter);
        mRvEvaluation.setFocusable(false);
        mRvEvaluation.setNestedScrollingEnabled(false);

        mXScrollView.setXScrollViewListener(this);

        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection happens here so the presenter exists before onCreateView uses it;
        // EvaluationModule is given this fragment as the view.
        DaggerEvaluationComponent.builder()
                .appComponent(Application.getAppComponent())
                .evaluationModule(new EvaluationModule(this))
                .build().inject(this);
    }

    @Override
    public void showEvaluation(EvaluationVO data) {
        // Both the summary and the comment callbacks stop the refresh spinner and the load-more
        // footer, so whichever reply comes first ends the indicator.
        mSwipeRefreshLayout.setRefreshing(false);
        mXScrollView.stopLoadMore();

        // The string concatenation makes setText receive text; an int passed directly would be
        // read as a string resource id.
        mTvAverageScore.setText("" + data.averageScore);
        mTvCumulativeScore.setText("" + data.cumulativeScore);
        mTvCumulativeOrder.setText("" + data.cumulativeOrder);
        mStart.setLevel(data.averageScore);

        // Every bar uses the total order count as its maximum, so each bar fills to that star
        // level's share of all orders. For example, with 20 orders and starFive at 15, bar 5 is
        // three quarters full.
        mProgressBar5.setMax(data.cumulativeOrder);
        mProgressBar4.setMax(data.cumulativeOrder);
        mProgressBar3.setMax(data.cumulativeOrder);
        mProgressBar2.setMax(data.cumulativeOrder);
        mProgressBar1.setMax(data.cumulativeOrder);

        // Without star counts, every level label reads zero orders.
        if (data.commonStarCountDto != null) {
            mProgressBar1.setProgress(data.commonStarCountDto.starOne);
            mProgressBar2.setProgress(data.commonStarCountDto.starTwo);
            mProgressBar3.setProgress(data.commonStarCountDto.starThree);
            mProgressBar4.setProgress(data.commonStarCountDto.starFour);
            mProgressBar5.setProgress(data.commonStarCountDto.starFive);

            mTvStartLevel1OrderNumber.setText(getString(R.string.order_unit, "" + data.commonStarCountDto.starOne));
            mTvStartLevel2OrderNumber.setText(getString(R.string.order_unit, "" + data.commonStarCountDto.starTwo));
            mTvStartLevel3OrderNumber.setText(getString(R.string.order_unit, "" + data.commonStarCountDto.starThree));
            mTvStartLevel4OrderNumber.setText(getString(R.string.order_unit, "" + data.commonStarCountDto.starFour));
            mTvStartLevel5OrderNumber.setText(getString(R.string.order_unit, "" + data.commonStarCountDto.starFive));
        } else {
            mTvStartLevel1OrderNumber.setText(getString(R.string.order_unit, "0"));
            mTvStartLevel2OrderNumber.setText(getString(R.string.order_unit, "0"));
            mTvStartLevel3OrderNumber.setText(getString(R.string.order_unit, "0"));
            mTvStartLevel4OrderNumber.setText(getString(R.string.order_unit, "0"));
            mTvStartLevel5OrderNumber.setText(getString(R.string.order_unit, "0"));
        }
        // A null or empty tag list leaves the current tags on screen; otherwise the adapter's
        // contents are replaced.
        if (data.tags != null && data.tags.size() > 0) {
            tagAdapter.clear();
            tagAdapter.addAll(data.tags);
        }
    }

    @Override
    public void reqFail(int code, String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        mXScrollView.stopLoadMore();
        // A failure without a message is treated as the end of data, so it shows the no-more hint
        // instead of a toast.
        if (!TextUtils.isEmpty(msg)) {
            toast(msg);
        } else {
            mXScrollView.showNoMoreHint();
        }
    }

    @Override
    public void showYesterdayEvaluates(List<CommentVO> data) {
        mSwipeRefreshLayout.setRefreshing(false);
        mXScrollView.stopLoadMore();
        // A null or empty page shows the no-more hint and leaves the list as it is, in either
        // mode.
        if (data != null && data.size() > 0) {
            if (MODEL == REFRESH) {
                evaluationAdapter.clear();
            }
            evaluationAdapter.addAll(data);
        } else {
            mXScrollView.showNoMoreHint();
        }
    }

    @Override
    public void onRefresh() {
        // Returning to page 1 in REFRESH mode makes the reply clear the list before adding items;
        // the summary is fetched again too.
        MODEL = REFRESH;
        nowPage = 1;
        mPresenter.reqYesterdayEvaluates(nowPage);
        mPresenter.reqEvaluation();
    }

    @Override
    public void onLoadMore() {
        // Switching to LOADMORE and moving to the next page makes the reply append below the
        // existing comments.
        MODEL = LOADMORE;
        nowPage += 1;
        mPresenter.reqYesterdayEvaluates(nowPage);
    }
}
