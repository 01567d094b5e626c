/*
 * Runs the driver's main screen: a three-page ViewPager tied to a TabLayout, with a duty panel
 * fragment in a frame that is shown only on the centre tab. onCreate injects the user repository,
 * sets up speech, registers on two event buses and two broadcast receivers, and schedules a first
 * connectivity check. Each connectivity check writes the result to the repository and reposts it
 * as a NetworkEvent. onResume applies the screen-on setting and, for a logged-in user, asks for a
 * socket connection. onDestroy undoes every registration from onCreate and stops the socket
 * service.
 */
package com.syrelio.driver.module.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppController;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.utils.ToastUtil;
import com.zenmevex.view.dialog.CustomizeDialog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.simple.eventbus.Subscriber;

import rx.Observable;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    @BindView(R.id.tab_main)
    TabLayout mTabMain;
    @BindView(R.id.fl_main_duty)
    FrameLayout mFlMainDuty;

    @Inject
    UserRepository mUserRepository;

    private NetworkChangeReceiver mReceiver;
    private SystemVolumeRceiver mSystemVolumeReceiver;
    private volatile boolean mExitFlag = false;

    /**
     * NEW_TASK lets a non-activity context launch this, and CLEAR_TASK drops any activities
     * already in the task, so MainActivity becomes its root.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Injection must come before SpeechUtil.init, which is handed mUserRepository.
        Application.getAppComponent().inject(this);

        SpeechUtil.init(getApplicationContext(), getResources().getString(R.string.xfyun_id), mUserRepository);


        mVpMain.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        mTabMain.setupWithViewPager(mVpMain);
        // With three pages, a limit of 2 keeps every page alive from any position; for example,
        // from page 0 page 2 stays loaded too.
        mVpMain.setOffscreenPageLimit(2);
        // Opens on page 1, the home page in MainPagerAdapter, which is where the duty frame is
        // meant to be visible.
        mVpMain.setCurrentItem(1);
        // getTabAt(1) exists because setupWithViewPager has just made one tab for each of the
        // adapter's three pages.
        mTabMain.getTabAt(1).setCustomView(R.layout.layout_center_title);
        mainTabListener();

        // After recreation the fragment manager restores the fragment that was in the frame, so it
        // is added only when the frame is empty; otherwise a second one would stack on top.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            addFragment(R.id.fl_main_duty, AppController.getHomeBtnFragment());
        }

        EventBus.getDefault().register(this);
        org.simple.eventbus.EventBus.getDefault().register(this);
        register();
        // The first check runs 800 ms after creation; after that, each connectivity broadcast runs
        // it again through NetworkChangeReceiver.
        new Handler().postDelayed(this::checkNetwork, 800);
    }

    private void mainTabListener() {
        mTabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Pages 0 and 2 hide the duty overlay and page 1 shows it, so the panel follows
                // the selected tab.
                switch (tab.getPosition()) {
                    case 0:
                    case 2:
                        mFlMainDuty.setVisibility(View.GONE);
                        break;
                    case 1:
                        mFlMainDuty.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        // The stored screen setting is read on every resume, so a change made on another screen
        // takes effect when the user comes back.
        if (mUserRepository.getScreenStatue())
            bright();
        else
            cancelBright();
        super.onResume();
        // The CONNECT event is posted on every resume, but only while a user is logged in.
        if (mUserRepository.isLogin()) {
            EventBus.getDefault().post(new SocketEvent(SocketEvent.CONNECT));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Type 2 closes this activity. Type 4 shows a ban notice from the SocketData in obj1, with
        // fixed text when obj1 is null; confirming the notice logs out and opens the login screen.
        switch (event.type) {
            case 2:
                finish();
                break;
            case 4:
                SocketData socketData = (SocketData) event.obj1;
                String title = socketData == null ? "封号" : socketData.title;
                String content = socketData == null ? "账号被封" : socketData.content;
                new CustomizeDialog(this)
                        .builder()
                        .setTitle(title)
                        .setContent(content)
                        .setConfirmListener("确认", (dialog) -> {
                            dialog.dismiss();
                            mUserRepository.logout();
                            LoginActivity.start(this);
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Subscribes on the second event bus under the tag "take_order_success". It returns the pager
     * to the home page and re-adds the duty fragment if the frame is empty.
     */
    @Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "take_order_success")
    public void update(String msg) {
        mVpMain.setCurrentItem(1);
        if (getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) == null) {
            addFragment(R.id.fl_main_duty, AppController.getHomeBtnFragment());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both buses are unregistered, matching the two register calls in onCreate.
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        cancelBright();
        unregister();
        SocketService.stopService(this);
    }

    /**
     * Both receivers are registered dynamically and kept in fields so that unregister can remove
     * them when the activity is destroyed.
     */
    public void register() {
        //注册网络广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络
        mReceiver = new NetworkChangeReceiver();
        registerReceiver(mReceiver, filter);

        //注册音量监听广播
        IntentFilter filterAction = new IntentFilter();
        filterAction.addAction("android.media.VOLUME_CHANGED_ACTION");
        mSystemVolumeReceiver = new SystemVolumeRceiver();
        registerReceiver(mSystemVolumeReceiver, filterAction);
    }

    /**
     * The null checks let this run even if register never did.
     */
    public void unregister() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (mSystemVolumeReceiver != null) {
            unregisterReceiver(mSystemVolumeReceiver);
        }
    }

    /**
     * 接收网络变化提示
     */
    class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetwork();
        }
    }

    private void checkNetwork() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // The device counts as online only when there is an active network and it reports itself
        // available.
        boolean networkConnected = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        //更新网络状态
        mUserRepository.setNetworkStatus(!networkConnected);
        if (networkConnected) {
            // NetworkEvent 1 means connected and 2 means disconnected.
            EventBus.getDefault().post(new NetworkEvent(1));
        } else {
            EventBus.getDefault().post(new NetworkEvent(2));
        }
    }

    @Override
    public void onBackPressed() {
        // The first press sets the flag and shows a toast, and a second press before the 2 s timer
        // clears the flag finishes the activity. For example, presses at 0 s and 1.5 s exit, while
        // presses at 0 s and 2.5 s only repeat the toast.
        if (mExitFlag) {
            finish();
        } else {
            mExitFlag = true;
            ToastUtil.getInstance().toast("再次点击退出应用");
            // Observable.timer emits on RxJava's computation scheduler by default, so the flag is
            // reset off the main thread; that is why mExitFlag is volatile.
            Observable.timer(2, TimeUnit.SECONDS)
                    .subscribe((time) -> {
                        mExitFlag = false;
                    }, KLog::e);
        }
    }

    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }
}
