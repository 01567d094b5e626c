/*
 * Hosts the assessment statistics screen. actionStart launches it, and onCreate inflates a layout
 * with a container and adds a single AssessmentStatisticalFragment there. onAttachFragment keeps
 * the field pointing at whichever fragment of that type gets attached.
 */
package com.syrelio.driver.module.main.mine.statistical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class AssessmentStatisticalActivity extends BaseActivity {
    private AssessmentStatisticalFragment mAssessmentStatisticalFragment;

    /**
     * 启动入口
     *
     * @param context Context
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AssessmentStatisticalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_statistical);
        // The null check avoids adding a second fragment when the field is already set, such as by
        // a fragment restored during super.onCreate and recorded by onAttachFragment.
        if (mAssessmentStatisticalFragment == null) {
            mAssessmentStatisticalFragment = AssessmentStatisticalFragment.newInstance();
            addFragment(R.id.fragment_container, mAssessmentStatisticalFragment);
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof AssessmentStatisticalFragment) {
            mAssessmentStatisticalFragment = (AssessmentStatisticalFragment) fragment;
        }
    }
}
