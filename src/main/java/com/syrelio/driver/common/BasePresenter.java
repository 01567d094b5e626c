package com.syrelio.driver.common;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginActivity;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.ToastUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: the subscriptions a screen holds, and the one way of reporting a failed
 * request.
 */
public abstract class BasePresenter {

    /**
     * One composite serves every visit. clear, unlike unsubscribe, leaves it able to take new
     * subscriptions.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * True until the first subscribe has run.
     */
    protected boolean mFirstSubscribe = true;

    public void subscribe() {
    }

    /**
     * Ends the work of this visit; the next subscribe is no longer the first.
     */
    public void unsubscribe() {
        mSubscriptions.clear();
        mFirstSubscribe = false;
    }

    protected void toast(int resId) {
        ToastUtil.getInstance().toast(resId);
    }

    protected void toast(String message) {
        ToastUtil.getInstance().toast(message);
    }

    /**
     * Only this form passes a repository, so only it can log out on an invalid token.
     */
    protected void showNetworkError(Throwable e, IBaseView view, UserRepository userRepository) {
        showNetworkError(e, R.string.network_error, view, userRepository);
    }

    protected void showNetworkError(Throwable e, int resId, IBaseView view) {
        showNetworkError(e, resId, view, null);
    }

    /**
     * A server error shows the server's message; a token the server no longer knows logs the
     * driver out and opens the login screen; anything else (no network, a broken reply) shows
     * resId.
     */
    protected void showNetworkError(Throwable e, int resId, IBaseView view, UserRepository userRepository) {
        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            view.toast(error.getMessage());
            // A RequestError always shows the server message. Logout follows only for
            // TOKEN_INVALID with a repository given.
            if (error.getErrCode() == RequestError.TOKEN_INVALID && userRepository != null) {
                userRepository.logout();
                // The login screen opens only when the view is a fragment still attached to an
                // activity.
                if (view instanceof Fragment && ((Fragment) view).getActivity() != null) {
                    LoginActivity.start(((Fragment) view).getActivity());
                }
            }
        } else {
            view.toast(resId);
        }
    }
}
