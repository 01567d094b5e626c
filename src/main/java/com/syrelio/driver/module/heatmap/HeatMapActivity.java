/*
 * Screen that hosts the heat map fragment in its layout container. start launches it from any
 * context, onCreate adds a new fragment only when none is held, and onAttachFragment records any
 * heat map fragment that gets attached.
 */
package com.syrelio.driver.module.heatmap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

public class HeatMapActivity extends BaseActivity {

    HeatMapFragment mHeatMapFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, HeatMapActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heat_map);
        // When the activity is recreated, the restored fragment attaches during super.onCreate and
        // is recorded by onAttachFragment, so this check avoids adding a second copy.
        if (mHeatMapFragment == null) {
            mHeatMapFragment = HeatMapFragment.newInstance();
            addFragment(R.id.fragment_container, mHeatMapFragment);
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof HeatMapFragment) {
            mHeatMapFragment = (HeatMapFragment) fragment;
        }
    }
}
