package com.syrelio.driver.common;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.dagger.AppComponent;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen fragment: the IBaseView methods its views share, the app component and the
 * event bus registration.
 */
public abstract class BaseFragment extends Fragment {

    protected View mView;

    private ProgressDialog mLoadingDialog;

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    public boolean isActive() {
        return isAdded();
    }

    /**
     * Shows the loading dialog; show tells whether the user may cancel it.
     */
    public void showLoadingView(boolean show) {
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
            mLoadingDialog.setMessage(getString(R.string.loading));
        }
        mLoadingDialog.setCancelable(show);
        mLoadingDialog.show();
    }

    public void hideLoadingView() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void toast(String message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        hideLoadingView();
        super.onDestroyView();
    }
}
