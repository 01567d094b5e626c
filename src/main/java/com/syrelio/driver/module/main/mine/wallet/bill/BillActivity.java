/*
 * Shows the bill details screen, which here is only its layout; actionStart opens it with an
 * explicit intent.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

/**
 * 账单明细
 */
public class BillActivity extends BaseActivity {

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, BillActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
    }
}
