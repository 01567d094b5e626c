/*
 * Collects feedback text, hands it to the presenter, and on success shows a toast and closes the
 * host activity. Injection runs in onAttach, before onCreateView binds the views, so mPresenter is
 * set before the submit button can be tapped. onDestroy calls the presenter's unsubscribe.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.help.feedback.dagger.DaggerFeedbackComponent;
import com.syrelio.driver.module.main.mine.help.feedback.dagger.FeedbackModule;

import javax.inject.Inject;

/**
 * 意见反馈
 */
public class FeedbackFragment extends BaseFragment implements FeedbackContract.View {

    @Inject
    FeedbackPresenter mPresenter;
    @BindView(R.id.et_content)
    EditText mEtContent;

    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach, with this fragment wired in as the view the
        // presenter reports to.
        DaggerFeedbackComponent.builder()
                .appComponent(Application.getAppComponent())
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // Surrounding whitespace is stripped first, so input of only spaces counts as empty. In
        // that case a toast is shown and nothing is sent.
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast(R.string.feedback_empty);
            return;
        }
        mPresenter.feedback(content);
    }

    @Override
    public void feedbackSuccess() {
        toast(R.string.feedback_success);
        // The host activity closes after one successful submission, so the screen does not stay
        // open for a repeat.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and ends the presenter's work together with this
        // fragment.
        mPresenter.unsubscribe();
    }
}
