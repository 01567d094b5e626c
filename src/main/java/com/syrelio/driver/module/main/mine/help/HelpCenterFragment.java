/*
 * Shows the help-center page: a FAQ list plus contact-service and feedback rows. onAttach injects
 * mPresenter before onCreateView runs; onCreateView binds the views, attaches the adapter and asks
 * the presenter for FAQs, and the presenter later fills the list through showFAQs. Tapping a FAQ
 * opens its article page by URL and title, and the contact row opens the dialer with the
 * configured number.
 */
package com.syrelio.driver.module.main.mine.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.module.main.mine.help.dragger.DaggerHelpCenterComponent;
import com.syrelio.driver.module.main.mine.help.dragger.HelpCenterModule;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.syrelio.driver.module.vo.FaqVO;
import com.syrelio.driver.module.web.H5Activity;
import com.zenmevex.adapter.OnClickListener;

import java.util.List;

import javax.inject.Inject;

/**
 * 帮助中心
 */
public class HelpCenterFragment extends BaseFragment implements HelpCenterContract.View, OnClickListener {

    @Inject
    HelpCenterPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private FaqAdapter adapter;

    public static HelpCenterFragment newInstance() {
        Bundle args = new Bundle();
        HelpCenterFragment fragment = new HelpCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_help_center, container, false);
        ButterKnife.bind(this, mView);

        adapter = new FaqAdapter(this.getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(this);

        // The request is made after the adapter is attached, because the result arrives in
        // showFAQs, which writes into the adapter.
        mPresenter.reqFAQs();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, because onCreateView calls
        // mPresenter.reqFAQs. The module passes this fragment in as the view the presenter reports
        // to.
        DaggerHelpCenterComponent.builder()
                .appComponent(Application.getAppComponent())
                .helpCenterModule(new HelpCenterModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.rl_contact_customer_service,
            R.id.rl_advice_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            //联系客服
            case R.id.rl_contact_customer_service:
                customerService();
                break;

            //意见反馈
            case R.id.rl_advice_feedback:
                FeedbackActivity.actionStart(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    public void showFAQs(List<FaqVO> faqs) {
        // A null or empty result leaves the current rows as they are. Otherwise the list is
        // replaced rather than appended, so loading again does not duplicate rows.
        if (faqs != null && faqs.size() > 0) {
            adapter.clear();
            adapter.addAll(faqs);
        }
    }

    /**
     * 联系客服拨打电话
     */
    private void customerService() {
        String phone = mPresenter.getServiceTel();
        // ACTION_DIAL only fills the number into the dialer; the user still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onClick(int position, View view, Object data) {
        // The adapter passes the tapped item as data, and it only ever holds FaqVO items, so this
        // cast matches what it stores.
        FaqVO item = (FaqVO) data;
        H5Activity.actionStart(getContext(), H5Type.COMMON_PROBLEMS, item.articleUrl, item.articleTitle);
    }

}
