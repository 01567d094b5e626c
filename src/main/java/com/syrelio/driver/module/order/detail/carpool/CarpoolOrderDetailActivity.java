/*
 * Shows one carpool order. It is started with an order uuid extra and puts a
 * CarpoolOrderDetailFragment built from that uuid in the order container and an AMapFragment in
 * the map container. The back key works only while the detail fragment shows its back button.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.amap.AMapFragment;

public class CarpoolOrderDetailActivity extends BaseActivity {

  private CarpoolOrderDetailFragment mCarpoolOrderDetailFragment;
  private AMapFragment mAMapFragment;

  private static final String KEY_ORDER_UUID = "ORDER_UUID";


  public static void start(Context context, String orderUuid) {
    Intent intent = new Intent(context, CarpoolOrderDetailActivity.class);
    intent.putExtra(KEY_ORDER_UUID, orderUuid);
    context.startActivity(intent);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The window pans rather than resizes when the soft keyboard opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    setContentView(R.layout.activity_carpool_order_detail);
    String mainOrderUuid = getIntent().getStringExtra(KEY_ORDER_UUID);
    // On recreation, restored fragments attach during super.onCreate and onAttachFragment fills
    // these fields, so the null checks keep duplicate fragments from being added.
    if (mCarpoolOrderDetailFragment == null) {
      addFragment(R.id.order_container, CarpoolOrderDetailFragment.newInstance(mainOrderUuid));
    }
    if (mAMapFragment == null) {
      addFragment(R.id.map_container, AMapFragment.newInstance());
    }
  }

  @Override public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof AMapFragment) {
      mAMapFragment = (AMapFragment) fragment;
    } else if (fragment instanceof CarpoolOrderDetailFragment) {
      mCarpoolOrderDetailFragment = (CarpoolOrderDetailFragment) fragment;
    }
  }

  @Override public void onBackPressed() {
    // While the back button is hidden, which the fragment does for ON_GOING and TO_BE_PAID, the
    // back key is ignored.
    if (mCarpoolOrderDetailFragment.isBackVisibility()) {
      super.onBackPressed();
    }
  }
}
