/*
 * Connects the fields of an EvaluationFragment to views found under a source view, and later
 * clears them. The constructor looks up each id and casts the view to the field's type.
 * Utils.findRequiredViewAsType throws if an id is absent or the view has another class, so the
 * layout must contain all twenty views. unbind may run once after construction: it drops the
 * stored target and then nulls every field, so the fragment no longer holds views from a discarded
 * layout.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.Start;
import com.syrelio.driver.widget.XScrollView;
import com.zenmevex.view.HeadView;

public class EvaluationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are set. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private EvaluationFragment target;

  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    // The five progress bars and the five level order-count views below use ids numbered 1 to 5.
    // The quoted string only names the field in the exception raised when a view is missing.
    target.mProgressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'mProgressBar1'", ProgressBar.class);
    target.mProgressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'mProgressBar2'", ProgressBar.class);
    target.mProgressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'mProgressBar3'", ProgressBar.class);
    target.mProgressBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'mProgressBar4'", ProgressBar.class);
    target.mProgressBar5 = Utils.findRequiredViewAsType(source, R.id.progress_bar5, "field 'mProgressBar5'", ProgressBar.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'mTvAverageScore'", TextView.class);
    target.mTvCumulativeScore = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_score, "field 'mTvCumulativeScore'", TextView.class);
    target.mTvCumulativeOrder = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_order, "field 'mTvCumulativeOrder'", TextView.class);
    target.mTvStartLevel1OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_1_order_number, "field 'mTvStartLevel1OrderNumber'", TextView.class);
    target.mTvStartLevel2OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_2_order_number, "field 'mTvStartLevel2OrderNumber'", TextView.class);
    target.mTvStartLevel3OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_3_order_number, "field 'mTvStartLevel3OrderNumber'", TextView.class);
    target.mTvStartLevel4OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_4_order_number, "field 'mTvStartLevel4OrderNumber'", TextView.class);
    target.mTvStartLevel5OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_start_level_5_order_number, "field 'mTvStartLevel5OrderNumber'", TextView.class);
    // Start and XScrollView are the app's own widget classes, so the cast fails here if the layout
    // puts another class under these ids.
    target.mStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStart'", Start.class);
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    target.mRvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'mRvEvaluation'", RecyclerView.class);
    // This id is scrollView rather than snake_case like the rest, so renaming it in the layout
    // means changing this line too.
    target.mXScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mXScrollView'", XScrollView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationFragment target = this.target;
    // A second call throws instead of repeating silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets its fragment first, and the local copy is then used to null the fields.
    this.target = null;

    target.mProgressBar1 = null;
    target.mProgressBar2 = null;
    target.mProgressBar3 = null;
    target.mProgressBar4 = null;
    target.mProgressBar5 = null;
    target.mHeadView = null;
    target.mTvAverageScore = null;
    target.mTvCumulativeScore = null;
    target.mTvCumulativeOrder = null;
    target.mTvStartLevel1OrderNumber = null;
    target.mTvStartLevel2OrderNumber = null;
    target.mTvStartLevel3OrderNumber = null;
    target.mTvStartLevel4OrderNumber = null;
    target.mTvStartLevel5OrderNumber = null;
    target.mStart = null;
    target.mRvTag = null;
    target.mTvEvaluation = null;
    target.mRvEvaluation = null;
    target.mXScrollView = null;
    target.mSwipeRefreshLayout = null;
  }
}
