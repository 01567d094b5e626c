/*
 * Links an AssessmentStatisticalFragment's view fields to the views in a given layout and clears
 * them again. The constructor looks up each field by resource id and type, and unbind() nulls the
 * same eight fields. Unbinding is allowed only once per binding.
 */
package com.syrelio.driver.module.main.mine.statistical;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.TimeTable;

public class AssessmentStatisticalFragment_ViewBinding implements Unbinder {
  private AssessmentStatisticalFragment target;

  public AssessmentStatisticalFragment_ViewBinding(
      AssessmentStatisticalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has the wrong type, so a layout missing any of these ids cannot be bound.
    target.mTimeTable = Utils.findRequiredViewAsType(source, R.id.time_table, "field 'mTimeTable'", TimeTable.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvCompleteOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_order_count, "field 'mTvCompleteOrderCount'", TextView.class);
    target.mTvOrderProbability = Utils.findRequiredViewAsType(source, R.id.tv_order_probability, "field 'mTvOrderProbability'", TextView.class);
    target.mTvOrderRecode = Utils.findRequiredViewAsType(source, R.id.tv_order_recode, "field 'mTvOrderRecode'", TextView.class);
    target.mTvIncomeRecode = Utils.findRequiredViewAsType(source, R.id.tv_income_recode, "field 'mTvIncomeRecode'", TextView.class);
    target.mTvAvgScore = Utils.findRequiredViewAsType(source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
    target.mTvComplaintsCount = Utils.findRequiredViewAsType(source, R.id.tv_complaints_count, "field 'mTvComplaintsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessmentStatisticalFragment target = this.target;
    // A second unbind() throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this binding's own reference to the fragment before clearing the fragment's fields.
    this.target = null;

    target.mTimeTable = null;
    target.mTvOrderCount = null;
    target.mTvCompleteOrderCount = null;
    target.mTvOrderProbability = null;
    target.mTvOrderRecode = null;
    target.mTvIncomeRecode = null;
    target.mTvAvgScore = null;
    target.mTvComplaintsCount = null;
  }
}
