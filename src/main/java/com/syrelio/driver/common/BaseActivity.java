/*
 * Base of the app's activities. onCreate tints the status bar, and subclasses get a lazily built
 * loading dialog, short toasts, visibility helpers, fragment adding, keep-screen-on control and a
 * permission request that runs a callback. requestPermission and onRequestPermissionsResult share
 * mPermissionGranted: the first stores the callback when any permission is missing, and the second
 * runs it once every asked permission comes back granted. onDestroy closes the dialog before the
 * activity is torn down.
 */
package com.syrelio.driver.common;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.dagger.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: status bar colour, fragment hosting, keeping the screen on, runtime
 * permission requests, and the IBaseView methods (loading dialog, toasts) its screens share.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * This request code marks the class's own permission requests; results carrying any other code
     * are passed only to super.
     */
    private static final int REQUEST_PERMISSION = 100;

    /**
     * Holds the callback of the latest request that had to ask. A second request before the first
     * is answered replaces it.
     */
    private Runnable mPermissionGranted;

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getBarColor()));
        }
    }

    /**
     * Colour resource of the status bar.
     */
    public int getBarColor() {
        return R.color.theme_color;
    }

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    /**
     * Shows the loading dialog; cancelable tells whether the user may cancel it.
     */
    public void showLoadingView(boolean cancelable) {
        // A finishing activity's window may already be going, and showing a dialog on it can
        // throw, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused; only its cancelable flag is set again on each call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage(getString(R.string.loading));
        }
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.show();
    }

    public void hideLoadingView() {
        // This guard makes a call with no dialog, or with one already closed, do nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void gone(View... views) {
        // Every view must be non-null; a null one throws and leaves the views after it unchanged.
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super so its window does not outlive the activity's.
        hideLoadingView();
        super.onDestroy();
    }

    public void addFragment(int containerId, Fragment fragment) {
        // commit is asynchronous, so the fragment is added on a later main-loop pass. Calling this
        // after the activity's state is saved throws IllegalStateException.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public void bright() {
        // The flag keeps the screen on only while this window is shown, until cancelBright clears
        // it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void cancelBright() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Runs granted at once when every permission is held; otherwise asks for the missing ones and
     * runs it when all are given, or calls onRequestPermissionFailed with the refused ones.
     */
    public void requestPermission(String[] perms, Runnable granted, String rationale) {
        List<String> missing = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                missing.add(perm);
            }
        }
        // With nothing missing, the callback runs at once on the calling thread and no system
        // prompt appears. For example, perms {CAMERA, LOCATION} with CAMERA already held asks only
        // for LOCATION.
        if (missing.isEmpty()) {
            granted.run();
        } else {
            mPermissionGranted = granted;
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        List<String> refused = new ArrayList<>();
        // permissions and grantResults are parallel arrays. Asking for {A, B} and getting
        // {GRANTED, DENIED} gives refused {B}, so onRequestPermissionFailed receives {B} and the
        // stored callback does not run.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        if (refused.isEmpty() && mPermissionGranted != null) {
            mPermissionGranted.run();
        } else if (!refused.isEmpty()) {
            onRequestPermissionFailed(refused.toArray(new String[0]));
        }
    }

    /**
     * Does nothing here; subclasses override it to react to the refused permissions.
     */
    protected void onRequestPermissionFailed(String[] perms) {
    }
}
