package com.syrelio.driver.common;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.common.dagger.AppComponent;

import org.simple.eventbus.EventBus;

/**
 * Base of every screen fragment: the IBaseView methods its views share, the app component and the
 * tagged event bus registration.
 */
public abstract class BaseFragment extends Fragment {

    protected View mView;

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    public boolean isActive() {
        // Active only while attached to an activity.
        return isAdded();
    }

    /**
     * The loading dialog is the host activity's.
     */
    public void showLoadingView(boolean cancelable) {
        // A fragment whose host is not a BaseActivity shows no dialog.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingView(cancelable);
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingView();
        }
    }

    public void toast(String message) {
        // Once detached there is no context, and the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers on the tagged bus (org.simple.eventbus), which takes a screen with no subscriber
     * methods as well.
     */
    public void register() {
        // Each register needs a matching unregister, or the bus keeps the fragment.
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

}
