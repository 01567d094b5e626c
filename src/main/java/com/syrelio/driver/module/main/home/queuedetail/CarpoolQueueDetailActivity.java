/*
 * Hosts the carpool queue detail screen. start launches it, onCreate inflates the container layout
 * and adds one CarpoolQueueDetailFragment, and onAttachFragment keeps a reference to that
 * fragment.
 */
package com.syrelio.driver.module.main.home.queuedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class CarpoolQueueDetailActivity extends BaseActivity {

    CarpoolQueueDetailFragment mCarpoolQueueDetailFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, CarpoolQueueDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carpool_queue_detail);
        // When the activity is recreated, super.onCreate reattaches the saved fragment and
        // onAttachFragment sets this field first, so this check keeps a second copy from being
        // added.
        if (mCarpoolQueueDetailFragment == null) {
            addFragment(R.id.order_container, CarpoolQueueDetailFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CarpoolQueueDetailFragment) {
            mCarpoolQueueDetailFragment = (CarpoolQueueDetailFragment) fragment;
        }
    }
}
