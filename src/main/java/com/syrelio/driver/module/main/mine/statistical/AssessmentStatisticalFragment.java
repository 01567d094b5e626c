/*
 * Shows assessment statistics for a date range chosen in a TimeTable widget. onAttach builds the
 * component and injects the presenter. onCreateView binds the views, registers this fragment as
 * the date listener and requests data for the table's initial range. Each later date change
 * repeats that request, and results come back through showAssessmentStatistical, which formats
 * counts and amounts with string resources.
 */
package com.syrelio.driver.module.main.mine.statistical;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.statistical.dagger.AssessmentStatisticalModule;
import com.syrelio.driver.module.main.mine.statistical.dagger.DaggerAssessmentStatisticalComponent;
import com.syrelio.driver.module.vo.AssessmentStatisticalVO;
import com.syrelio.driver.widget.TimeTable;
import com.zenmevex.utils.TypeUtils;

import javax.inject.Inject;

public class AssessmentStatisticalFragment extends BaseFragment implements AssessmentStatisticalContract.View, TimeTable.DateListener {
    @Inject
    AssessmentStatisticalPresenter mPresenter;

    @BindView(R.id.time_table)
    TimeTable mTimeTable;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_complete_order_count)
    TextView mTvCompleteOrderCount;
    @BindView(R.id.tv_order_probability)
    TextView mTvOrderProbability;
    @BindView(R.id.tv_order_recode)
    TextView mTvOrderRecode;
    @BindView(R.id.tv_income_recode)
    TextView mTvIncomeRecode;
    @BindView(R.id.tv_avg_score)
    TextView mTvAvgScore;
    @BindView(R.id.tv_complaints_count)
    TextView mTvComplaintsCount;


    /**
     * 创建实例
     *
     * @return AssessmentStatisticalFragment
     */
    public static AssessmentStatisticalFragment newInstance() {
        Bundle args = new Bundle();
        AssessmentStatisticalFragment fragment = new AssessmentStatisticalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_assessment_statistical, container, false);
        ButterKnife.bind(this, mView);
        mTimeTable.setDateListener(this);
        // Relies on onAttach having already injected mPresenter, which holds because Android
        // attaches a fragment before creating its view.
        mPresenter.reqAssessmentStatistical(mTimeTable.getStartDate(), mTimeTable.getEndDate());
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, ahead of onCreateView, so mPresenter is ready for the first
        // request; every attach builds a new component and a new module wrapping this fragment.
        DaggerAssessmentStatisticalComponent.builder()
                .appComponent(Application.getAppComponent())
                .assessmentStatisticalModule(new AssessmentStatisticalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showAssessmentStatistical(AssessmentStatisticalVO vo) {
        // Numeric fields are joined with an empty string to turn them into the text argument that
        // the format resource expects.
        mTvOrderCount.setText(getString(R.string.order_unit, vo.order_count + ""));
        mTvCompleteOrderCount.setText(getString(R.string.order_unit, vo.complete_order_count + ""));
        mTvOrderProbability.setText(vo.order_probability);
        mTvOrderRecode.setText(getString(R.string.yuan, vo.order_recode + ""));
        mTvIncomeRecode.setText(getString(R.string.yuan, vo.income_recode + ""));
        mTvAvgScore.setText(TypeUtils.getValue2(Double.valueOf(vo.average_score)));
        mTvComplaintsCount.setText(getString(R.string.count, vo.complaints_count + ""));
    }

    @Override
    public void onDate(String startDate, String endDate) {
        // Called by the TimeTable when its range changes; the new dates go straight to the
        // presenter without any local check.
        mPresenter.reqAssessmentStatistical(startDate, endDate);
    }
}
