/*
 * Hosts one TaskListFragment for a main order, built from the order uuid and title that start puts
 * in the intent. The field tracks whichever fragment attaches, so it stays current after the
 * activity is recreated. Back presses pass through only when that fragment allows it.
 */
package com.syrelio.driver.module.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 主单的任务列表
 */
public class TaskListActivity extends BaseActivity {

    private TaskListFragment mTaskListFragment;

    /**
     * The "ORDER_UUID" and "TITLE" keys must match the ones onCreate reads.
     */
    public static void start(Context context, String mainOrderUuid, String title) {
        Intent intent = new Intent(context, TaskListActivity.class);
        intent.putExtra("ORDER_UUID", mainOrderUuid);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // On recreation, fragments restored in super.onCreate reach onAttachFragment first, so the
        // field is already set and no second fragment is added.
        if (mTaskListFragment == null) {
            mTaskListFragment = TaskListFragment.newInstance(getIntent().getStringExtra("ORDER_UUID"),
                    getIntent().getStringExtra("TITLE"));
            addFragment(R.id.fragment_container, mTaskListFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only a TaskListFragment replaces the field; other fragments leave it alone.
        if (fragment instanceof TaskListFragment) {
            mTaskListFragment = (TaskListFragment) fragment;
        }
    }

    /**
     * Back works only while the task list shows its back arrow.
     */
    @Override
    public void onBackPressed() {
        // When the fragment reports it cannot go back, the press is swallowed and the activity
        // stays.
        if (mTaskListFragment.isCanBack()) {
            super.onBackPressed();
        }
    }
}
