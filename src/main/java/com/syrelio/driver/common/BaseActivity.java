package com.syrelio.driver.common;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: status bar colour, fragment hosting, keeping the screen on, and runtime
 * permission requests.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final int REQUEST_PERMISSION = 100;

    private Runnable mPermissionGranted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public void bright() {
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

    protected void onRequestPermissionFailed(String[] perms) {
    }
}
