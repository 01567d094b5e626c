/*
 * Opens the feedback screen and places one FeedbackFragment in fragment_container.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    private FeedbackFragment mFeedbackFragment;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // onAttachFragment sets this field whenever a FeedbackFragment attaches. So if one was
        // already attached during super.onCreate, no second copy is added.
        if (mFeedbackFragment == null) {
            mFeedbackFragment = FeedbackFragment.newInstance();
            addFragment(R.id.fragment_container, mFeedbackFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only FeedbackFragment instances are kept. Other fragments just go through the base
        // class.
        if (fragment instanceof FeedbackFragment) {
            mFeedbackFragment = (FeedbackFragment) fragment;
        }
    }
}
