/*
 * Shows the driver's wallet: total balance, withdrawable amount and a fee title, plus entries for
 * bill details, withdrawal records and the withdrawal rules page. onAttach injects the presenter,
 * onCreateView hides withdrawal controls when config turns withdrawal off, and onResume and
 * pull-to-refresh both ask the presenter to reload. The presenter answers through showDriverInfo,
 * which fills the text and enables the withdraw button only on weekdays listed in the config.
 */
package com.syrelio.driver.module.main.mine.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.module.main.mine.wallet.dagger.DaggerMyWalletComponent;
import com.syrelio.driver.module.main.mine.wallet.dagger.MyWalletModule;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawActivity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordActivity;
import com.syrelio.driver.module.vo.MyWalletVO;
import com.syrelio.driver.module.web.H5Activity;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 页面：我的钱包
 */

public class MyWalletFragment extends BaseFragment implements MyWalletContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by injection in onAttach; null before that.
     */
    @Inject
    MyWalletPresenter mPresenter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;                   //总金额
    @BindView(R.id.tv_poundage_title)
    TextView mTvPoundageTitle;             //标题
    @BindView(R.id.btn_withdrawal)
    Button mBtnWithdrawal;                 //提现
    @BindView(R.id.rl_bill)
    RelativeLayout mRlBill;                //账单明细
    @BindView(R.id.rl_withdrawal_record)
    RelativeLayout mRlWithdrawalRecord;    //提现记录
    @BindView(R.id.rl_specification)
    RelativeLayout mRlSpecification;    //提现规则

    public static MyWalletFragment newInstance() {
        Bundle args = new Bundle();
        MyWalletFragment fragment = new MyWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_wallet, container, false);
        ButterKnife.bind(this, mView);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // mPresenter is already set here because onAttach runs before onCreateView; when
        // withdrawal is off, the withdraw button, fee title, record row and rules row are hidden,
        // and the first three are also disabled.
        if (!mPresenter.isDriverWithdrawal()){
            mBtnWithdrawal.setVisibility(View.GONE);
            mBtnWithdrawal.setEnabled(false);
            mTvPoundageTitle.setVisibility(View.GONE);
            mTvPoundageTitle.setEnabled(false);
            mRlWithdrawalRecord.setVisibility(View.GONE);
            mRlWithdrawalRecord.setEnabled(false);
            mRlSpecification.setVisibility(View.GONE);
        }

        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injects the presenter, with this fragment passed in through the module as its view.
        DaggerMyWalletComponent.builder()
                .appComponent(Application.getAppComponent())
                .myWalletModule(new MyWalletModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        // Reloads on every return to the screen, so the balance is current after coming back from
        // the withdraw or bill pages.
        super.onResume();
        //刷新
        mPresenter.reqDriverInfo();
    }

    @OnClick({R.id.img_head_left, R.id.btn_withdrawal, R.id.rl_bill, R.id.rl_withdrawal_record,R.id.rl_specification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                // Closes the host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.rl_withdrawal_record://提现记录
                WithdrawRecordActivity.actionStart(getContext());
                break;
            case R.id.btn_withdrawal://提现
                WithdrawActivity.actionStart(getContext());
                break;
            case R.id.rl_bill://账单明细
                BillActivity.actionStart(getContext());
                break;
            case R.id.rl_specification:
                String ruleExplain = mPresenter.getRuleExplain();
                // A missing or empty rule path only shows a toast and opens nothing.
                if (TextUtils.isEmpty(ruleExplain)){
                    toast("未获取到规则说明");
                    return;
                }
                // No separator is added between the domain and the configured value, so the value
                // must carry any slash it needs.
                String url= ApiConfig.APP_DOMAIN + ruleExplain;

                H5Activity.actionStart(getContext(), H5Type.EXPLAIN_RULE,url);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onRefresh() {
        //刷新
        mPresenter.reqDriverInfo();
    }


    @Override
    public void showDriverInfo(MyWalletVO driverInfo) {

        List<Integer> withdrawalPeriod = mPresenter.getWithdrawalPeriod();//提现期间

        // Stops the pull-to-refresh spinner once data arrives; amounts below are shown with one
        // decimal and the default locale's separator, so 12.36 shows as 12.4.
        mSwipeRefreshLayout.setRefreshing(false);
        //钱：总金额
        mTvBalance.setText(String.format("%.01f", driverInfo.totalBlance));
        //剩余余额
        mBtnWithdrawal.setText("可提现" + String.format("%.01f", driverInfo.balance));

        mTvPoundageTitle.setText(driverInfo.poundageTitle);//标题

        //判断今天是否在提现期间
        Date today = new Date();
        // Calendar counts Sunday as 1 through Saturday as 7, while the config counts Monday as 1
        // through Sunday as 7; the switch below shifts each day back by one and wraps Sunday to 7,
        // so Wednesday, 4 in Calendar, becomes 3.
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);

        //从接口获取到的提现时间，1:周一...7:周日；需根据日历的（1:周日 2:周一 。。。），进行转换
        int inCalendarWeek;
        int calendarWeek = cal.get(Calendar.DAY_OF_WEEK);
        switch (calendarWeek){
            case 1:
                inCalendarWeek = 7;
                break;
            case 2:
                inCalendarWeek = 1;
                break;
            case 3:
                inCalendarWeek = 2;
                break;
            case 4:
                inCalendarWeek = 3;
                break;
            case 5:
                inCalendarWeek = 4;
                break;
            case 6:
                inCalendarWeek = 5;
                break;
            case 7:
                inCalendarWeek = 6;
                break;
            default:
                inCalendarWeek = calendarWeek;
                break;

        }


        // No configured days means withdrawal is never open, so the button is disabled with the
        // greyed background.
        if (withdrawalPeriod == null || withdrawalPeriod.size() <= 0) {
            mBtnWithdrawal.setEnabled(false);
            mBtnWithdrawal.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
        }else {
            // The first matching day enables the button and returns; each non-matching entry
            // disables it, so it ends disabled when nothing matches. With period [1, 3] on a
            // Wednesday (3), entry 1 disables, then entry 3 enables and stops.
            for (int i = 0 ; i<withdrawalPeriod.size(); i++){
                //对比获取到的时间和当天的时间
                if (inCalendarWeek == withdrawalPeriod.get(i)){ //可提现
                    mBtnWithdrawal.setEnabled(true);
                    mBtnWithdrawal.setBackgroundResource(R.drawable.sel_dark_btn);
                    return;
                }

                mBtnWithdrawal.setEnabled(false);
                mBtnWithdrawal.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);

            }
        }
    }
}
