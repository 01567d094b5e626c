/*
 * Shows a single withdrawal record. onAttach builds the details component and injects the
 * presenter. onCreateView binds the labels, reads the id from the arguments and asks the presenter
 * to load that record, and the presenter later calls showWithdrawDetails with the result.
 * onDestroyView unsubscribes the presenter.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger.DaggerWithdrawDetailsComponent;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger.WithdrawDetailsModule;
import com.syrelio.driver.module.vo.WithdrawDetailVO;
import com.syrelio.driver.util.TimeUtils;

import javax.inject.Inject;

public class WithdrawDetailsFragment extends BaseFragment implements WithdrawDetailsContract.View {

    @BindView(R.id.tv_withdraw_fee)
    TextView mTvWithDrawFee;
    @BindView(R.id.tv_withdraw_way)
    TextView mTvWithDrawWay;
    @BindView(R.id.tv_withdraw_account_name)
    TextView mTvWithdrawAccountName;
    @BindView(R.id.tv_withdraw_account)
    TextView mTvWithdrawAccount;
    @BindView(R.id.tv_poundage)
    TextView mTvPoundage;
    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;
    @BindView(R.id.tv_audit_time)
    TextView mTvAuditTime;
    @BindView(R.id.tv_audit_result)
    TextView mTvAuditResult;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @Inject
    WithdrawDetailsPresenter mPresenter;
    private String cashUuid;

    /**
     * The id travels in the arguments bundle, which the platform keeps across fragment recreation;
     * onCreateView reads it from there.
     */
    public static WithdrawDetailsFragment newInstance(String cashUuid) {
        Bundle bundle = new Bundle();
        bundle.putString("cashUuid", cashUuid);
        WithdrawDetailsFragment fragment = new WithdrawDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_withdraw_details, container, false);
        // Labels are bound before the load starts, because showWithdrawDetails writes to them.
        ButterKnife.bind(this, mView);
        cashUuid = getArguments().getString("cashUuid");
        // Relies on onAttach, which runs earlier in the fragment lifecycle, having already
        // injected mPresenter.
        mPresenter.withdrawDetails(cashUuid);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach, so every attach gets a fresh presenter with
        // this fragment as its view.
        DaggerWithdrawDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .withdrawDetailsModule(new WithdrawDetailsModule(this)).build().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The request made in onCreateView ends with the view it fills.
        mPresenter.unsubscribe();
    }

    @Override
    public void showWithdrawDetails(WithdrawDetailVO vo) {
        mTvWithDrawFee.setText(getString(R.string.withdraw_fee, vo.withdrawalFee + ""));
        // Way codes 1, 2 and 3 each choose their own label and show the poundage. Any other code
        // leaves both the way label and the poundage label as they were.
        if (vo.withrawalWay == 1) {
            mTvWithDrawWay.setText(getResources().getString(R.string.withdrawal_to_card));
            mTvPoundage.setText(getString(R.string.yuan, vo.poundage + ""));
        } else if (vo.withrawalWay == 2) {
            mTvWithDrawWay.setText(getResources().getString(R.string.withdrawal_to_weixin));
            mTvPoundage.setText(getString(R.string.yuan, vo.poundage + ""));
        } else if (vo.withrawalWay == 3) {
            mTvWithDrawWay.setText(getResources().getString(R.string.withdrawal_to_zhifubao));
            mTvPoundage.setText(getString(R.string.yuan, vo.poundage + ""));
        }

        mTvWithdrawAccountName.setText(vo.withdrawalAccountName);
        mTvWithdrawAccount.setText(vo.withdrawalAccount);
        mTvApplyTime.setText(TimeUtils.paseDateAndTime(vo.applyTime));
        // An audit time of 0 counts as not yet audited, so the label is left empty instead of
        // showing a formatted date.
        mTvAuditTime.setText(vo.auditTime != 0 ? TimeUtils.paseDateAndTime(vo.auditTime) : "");

        // Result 1 shows pending review, and result 3 shows review failed. Result 2 depends on
        // withdrawalStatus: 1 shows in progress, 2 shows succeeded, and anything else shows
        // failed, so a withdrawalStatus of 0 displays the failed text. Other result values leave
        // the label unchanged.
        if (vo.auditResult == 1) {
            mTvAuditResult.setText("待审核");
        } else if (vo.auditResult == 2) {
            if (vo.withdrawalStatus == 1) {
                mTvAuditResult.setText("提现中");
            } else if (vo.withdrawalStatus == 2) {
                mTvAuditResult.setText("提现成功");
            } else {
                mTvAuditResult.setText("提现失败");
            }
        } else if (vo.auditResult == 3) {
            mTvAuditResult.setText("审核失败");
        }
        // A null or empty remark falls back to the shared none string.
        mTvRemark.setText(TextUtils.isEmpty(vo.remark) ? getString(R.string.none) : vo.remark);
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
