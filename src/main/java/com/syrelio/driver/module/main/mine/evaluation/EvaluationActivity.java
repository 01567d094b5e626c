/*
 * Shows the passenger evaluation screen by hosting a single EvaluationFragment in
 * fragment_container; actionStart opens it from any Context.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * @description 乘客评价介界面
 * @class EvaluationActivity
 */

public class EvaluationActivity extends BaseActivity {

    private EvaluationFragment mEvaluationFragment;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, EvaluationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // When the activity is recreated, restored fragments attach during super.onCreate and
        // onAttachFragment sets mEvaluationFragment. This check then stops a second copy from
        // being added.
        if (mEvaluationFragment == null) {
            mEvaluationFragment = EvaluationFragment.newInstance();
            addFragment(R.id.fragment_container, mEvaluationFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof EvaluationFragment) {
            mEvaluationFragment = (EvaluationFragment) fragment;
        }
    }
}
