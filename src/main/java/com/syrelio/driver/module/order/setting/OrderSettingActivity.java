/*
 * Shows the driver's saved order-reminding choice in a radio group and a same-way checkbox, then
 * sends the edited choice back through the duty repository and closes once it is saved. onCreate
 * wires the views and starts an asynchronous read whose result arrives in show. onResume and save
 * both read the repository's cached same-way address, so the text on screen and the address that
 * is saved come from one source. The same-way row is shown only when the cloud reminder config
 * exists and has same-way mode on.
 */
package com.syrelio.driver.module.order.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.config.RemindType;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.module.address.AddressActivity;
import com.syrelio.driver.module.vo.AddressVO;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.ToastUtil;

/**
 * Order-listening settings: which orders to be told of and, when the config offers it, taking
 * orders along the way to a chosen address (picked on the same-way address screen).
 */
public class OrderSettingActivity extends BaseActivity {

    private DutyRepository mDutyRepository;
    private RadioGroup mRgRemindType;
    private CheckBox mCbSameWay;
    private TextView mTvSameWayAddress;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_setting);
        mDutyRepository = Application.getAppComponent().dutyRepository();
        mRgRemindType = findViewById(R.id.rg_remind_type);
        mCbSameWay = findViewById(R.id.cb_same_way);
        mTvSameWayAddress = findViewById(R.id.tv_same_way_address);
        mTvSameWayAddress.setOnClickListener(v -> AddressActivity.Companion.start(this));
        findViewById(R.id.tv_setting_save).setOnClickListener(v -> save());

        ConfigRepository configRepository = Application.getAppComponent().configRepository();
        ConfigValueEntity.OrderRemind remind = configRepository.cloudOrderRemind();
        // Hiding the row does not reset the checkbox, so save still sends whatever state show set
        // from the stored entity.
        findViewById(R.id.layout_same_way).setVisibility(
                remind != null && remind.isSameWayModel() ? View.VISIBLE : View.GONE);

        // The read runs through RxUtil.applySchedulers, and errors are only logged, which leaves
        // the radio group and checkbox as the layout set them.
        mDutyRepository.getRemindType()
                .compose(RxUtil.applySchedulers())
                .subscribe(this::show, KLog::e);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and again on each return to the screen, so the text follows the
        // cache; a null cache leaves the current text unchanged.
        AddressVO address = mDutyRepository.getCacheAddress();
        if (address != null) {
            mTvSameWayAddress.setText(address.getAddress());
        }
    }

    private void show(OrderListenerEntity entity) {
        // A null entity keeps the layout defaults and does not clear anything.
        if (entity == null) {
            return;
        }
        // Any value other than REALTIME or APPOINT checks the "all" button, including ALL itself
        // and any unknown value.
        switch (entity.remindType) {
            case RemindType.REALTIME:
                mRgRemindType.check(R.id.rb_remind_realtime);
                break;
            case RemindType.APPOINT:
                mRgRemindType.check(R.id.rb_remind_appoint);
                break;
            default:
                mRgRemindType.check(R.id.rb_remind_all);
                break;
        }
        // sameWay is an int flag: only 1 checks the box, and any other value unchecks it.
        mCbSameWay.setChecked(entity.sameWay == 1);
    }

    private void save() {
        OrderListenerEntity entity = new OrderListenerEntity();
        int checked = mRgRemindType.getCheckedRadioButtonId();
        // This reverses the mapping in show; if no button is checked, getCheckedRadioButtonId
        // returns -1, which falls through to ALL.
        entity.remindType = checked == R.id.rb_remind_realtime ? RemindType.REALTIME
                : checked == R.id.rb_remind_appoint ? RemindType.APPOINT : RemindType.ALL;
        entity.sameWay = mCbSameWay.isChecked() ? 1 : 0;
        AddressVO address = mDutyRepository.getCacheAddress();
        // Same-way on needs a cached address, so without one the user gets a toast and nothing is
        // sent; with same-way off, the address fields keep the new entity's defaults.
        if (entity.sameWay == 1) {
            if (address == null) {
                ToastUtil.getInstance().toast(getString(R.string.main_setting_no_address));
                return;
            }
            entity.sameWayAddress = address.getAddress();
            entity.sameWayLat = address.getLat();
            entity.sameWayLng = address.getLng();
        }
        // On success the screen shows a toast and finishes; on failure a RequestError shows its
        // own message and any other error shows the generic network text.
        mDutyRepository.saveRemindType(entity)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    ToastUtil.getInstance().toast(getString(R.string.main_setting_saved));
                    finish();
                }, e -> ToastUtil.getInstance().toast(e instanceof RequestError
                        ? e.getMessage() : getString(R.string.network_error)));
    }
}
