/*
 * Screen where the meter fare and an optional extra charge are entered for an order. start()
 * launches it with the order uuid and, optionally, a PassengerVO. It injects its presenter through
 * Dagger, hands the uuid to it, and updates the check button label with the running total as
 * either field changes. A tap sends both amounts to the presenter and opens PriceSelectActivity.
 * On reported success it posts a status event and an order event on EventBus, then finishes.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceInputComponent;
import com.syrelio.driver.module.order.price.dagger.PriceInputModule;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.util.PointFilter;
import com.zenmevex.utils.ToastUtil;
import com.zenmevex.view.HeadView;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 费用录入
 */

public class PriceInputActivity extends BaseActivity implements PriceInputContract.View {
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.et_meter)
    EditText mEtMeter;
    @BindView(R.id.et_additional)
    EditText mEtAdditional;
    @BindView(R.id.btn_check)
    TextView mBtnCheck;

    /**
     * Trimmed raw text of the two fields, captured on each button tap.
     */
    private String mFare;
    private String mOtherFare;

    private String mOrderUuid;

    @Inject
    PriceInputPresenter mPresenter;

    private PassengerVO mPassengerVO;

    /**
     * Extras are keyed ORDER_UUID and PARAMS. PARAMS is added only when a passenger is supplied,
     * so initData treats it as optional.
     */
    public static void start(Context context, String uuid, PassengerVO passengerVO) {
        Intent intent = new Intent(context, PriceInputActivity.class);
        intent.putExtra("ORDER_UUID", uuid);
        if (passengerVO != null) {
            intent.putExtra("PARAMS", passengerVO);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_input);
        // Views are bound before initView runs, because initView sets filters on those bound
        // fields and would otherwise find them null.
        ButterKnife.bind(this);
        DaggerPriceInputComponent.builder()
                .appComponent(getAppComponent())
                .priceInputModule(new PriceInputModule(this))
                .build()
                .inject(this);

        initView();
        initData();
    }

    private void initView() {
        // Both fields get the same PointFilter arguments, so the meter fare and the extra charge
        // accept the same input format.
        mEtMeter.setFilters(new InputFilter[]{new PointFilter(1, 10000)});
        mEtAdditional.setFilters(new InputFilter[]{new PointFilter(1, 10000)});
        mHeadView.setLeftVisibility(false);
    }

    private void initData() {
        Serializable data = getIntent().getSerializableExtra("PARAMS");
        if (data != null) {
            mPassengerVO = (PassengerVO) data;
        }
        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        // The presenter needs this uuid before updateFare is triggered by a tap.
        mPresenter.setOrderUuid(mOrderUuid);
    }

    /**
     * Called from both fields' text watchers with the text of whichever field changed. The button
     * is enabled only while the meter field is non-empty. When the changed field empties, the
     * label resets to the plain text, but if the meter field still has text, the total computed
     * below overwrites it at once.
     */
    public void onText(CharSequence text) {
        mBtnCheck.setEnabled(mEtMeter.getText().length() > 0);
        if (text.length() <= 0) {
            mBtnCheck.setText(R.string.price_check_button);
        }
        if (!TextUtils.isEmpty(mEtMeter.getText().toString().trim())) {
            Double meterPrice = Double.valueOf(mEtMeter.getText().toString().trim());
            if (!TextUtils.isEmpty(mEtAdditional.getText().toString().trim())) {
                Double additionalPrice = Double.valueOf(mEtAdditional.getText().toString().trim());
                // Example: meter 12.5 and additional 3 give the label total "15.5"; the decimal sum
                // keeps 0.1 and 0.2 at "0.3".
                mBtnCheck.setText(getString(R.string.price_check_total, "" + BigDecimal.valueOf(meterPrice).add(BigDecimal.valueOf(additionalPrice))));
            } else {
                // With no extra charge the label shows the meter value as a Double, so an input of
                // 12 appears as 12.0.
                mBtnCheck.setText(getString(R.string.price_check_total, "" + meterPrice));
            }
        }
    }


    @OnClick(R.id.btn_check)
    public void onClick(View view) {
        mFare = mEtMeter.getText().toString().trim();
        mOtherFare = mEtAdditional.getText().toString().trim();
        // An empty extra field counts as 0.0.
        Double otherFare = TextUtils.isEmpty(mOtherFare) ? 0.0 : Double.valueOf(mOtherFare);
        // A meter fare that parses to exactly zero, such as "0" or "0.00", only shows a warning
        // and sends nothing.
        if (Double.valueOf(mFare) == 0) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.price_input_warn));
        } else {
            mPresenter.updateFare(Double.valueOf(mFare), otherFare);
            // PriceSelectActivity opens right after the request is issued, without waiting for
            // updateFareSuccess.
            PriceSelectActivity.actionStart(this,mOrderUuid);
        }
    }

    @Override
    public void updateFareSuccess(String uuid, double fare, Double other) {
        EventBus.getDefault().post(new SocketEvent(SocketEvent.BIZ_STATUS, BizStatus.EMPTY_DRIVING));
        EventBus.getDefault().post(new OrderEvent(1, uuid,(fare+other)));
        finish();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
