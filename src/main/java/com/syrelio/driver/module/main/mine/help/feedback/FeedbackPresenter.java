/*
 * Sends feedback text through the user repository and reports the outcome to the view.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

/**
 * 意见反馈
 */
public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {

    private final FeedbackContract.View mView;
    private final UserRepository mUserRepository;

    @Inject
    public FeedbackPresenter(FeedbackContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    @Override
    public void feedback(String content) {
        // The loading view appears when the request is subscribed and hides after it ends, on
        // success or error. Success only calls feedbackSuccess. Any failure goes to
        // showNetworkError together with the network_error string, the view and the repository.
        mSubscriptions.add(mUserRepository.feedback(content)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(s -> mView.feedbackSuccess(),
                        e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }
}
