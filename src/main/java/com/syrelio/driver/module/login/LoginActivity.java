/*
 * Hosts the login screen: it adds one LoginFragment to its container, listens for
 * system-dialog-close broadcasts while it is alive, and shows a warning toast when the screen is
 * paused without a deliberate exit. The static needAlarm flag is the shared switch. onResume sets
 * it, and the fragment or the back key clears it before any intended navigation. As a result,
 * onPause shows the anti_hijacking toast only when something else takes the foreground.
 */
package com.syrelio.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.util.InnerRecevier;
import com.zenmevex.utils.ToastUtil;

public class LoginActivity extends BaseActivity {

    private LoginFragment mLoginFragment;
    private InnerRecevier innerReceiver = new InnerRecevier();
    /**
     * Static so the fragment can clear it directly without a reference to this activity; it is
     * reset to true on every resume.
     */
    public static boolean needAlarm = true; //配置弹框显示


    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops any existing task so login becomes the only screen, and
        // it also lets a non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //监听多任务操作
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Paired with the unregister in onDestroy; without that call the receiver would leak past
        // the activity.
        registerReceiver(innerReceiver, filter);

        if (mLoginFragment == null) {
            mLoginFragment = LoginFragment.newInstance();
            this.addFragment(R.id.fragment_container, mLoginFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // When the system restores the fragment after recreation, it attaches during
        // super.onCreate and lands here, so the null check in onCreate then skips adding a second
        // copy.
        if (fragment instanceof LoginFragment) {
            mLoginFragment = (LoginFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        needAlarm = true;
        super.onResume();
    }


    @Override
    protected void onPause() {
        if (needAlarm) {
            ToastUtil.getInstance().toast(getResources().getString(R.string.anti_hijacking));
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(innerReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press clears the flag; auto-repeat events from a held key leave it
        // alone.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            needAlarm = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getBarColor() {
        return R.color.white;
    }
}
