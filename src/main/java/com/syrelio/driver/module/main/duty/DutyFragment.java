/*
 * Shows the driver's on-duty and off-duty buttons with a ring spinner, passes taps to an injected
 * DutyPresenter and redraws from its callbacks. Dagger injection runs in onAttach, so the
 * presenter exists when onCreateView uses it. The presenter subscribes in onResume, unsubscribes
 * in onPause and is torn down in onDestroyView. Going on duty checks the microphone permission,
 * then asks for a face token after a recording dialog. While on duty the button reflects three
 * connection flags together, and moving the app to the background triggers a spoken and a
 * notification reminder.
 */
package com.syrelio.driver.module.main.duty;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.duty.dagger.DaggerDutyComponent;
import com.syrelio.driver.module.main.duty.dagger.DutyModule;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.module.order.setting.OrderSettingActivity;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.ScreenUtil;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.dialog.RecordingDialog;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.loadingview.RingLoading;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DutyFragment extends BaseFragment implements DutyContract.View {

    @BindView(R.id.ring_loading)
    RingLoading mRingLoading;
    @BindView(R.id.tv_off_duty)
    TextView mTvOffDuty;
    @BindView(R.id.tv_on_duty)
    TextView mTvOnDuty;

    /**
     * Set only by showOnDuty and showOffDuty. It gates both dutyStatus and the background reminder
     * in onStop.
     */
    private boolean isOnDuty;//是否已上班

    /**
     * All three flags start true, so an on-duty driver sees the listening state until a callback
     * reports a loss.
     */
    private boolean isNetwork = true;
    private boolean isSocket = true;
    private boolean isLocation = true;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @Inject
    DutyPresenter mPresenter;

    public static DutyFragment newInstance() {
        return new DutyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_duty, container, false);
        ButterKnife.bind(this, mView);
        mPresenter.onCreate();
        // The settings entry becomes visible only when AppConfig allows it; otherwise it keeps its
        // visibility from the layout.
        if (AppConfig.isShowListenerOrderSetting()) {
            mTvSetting.setVisibility(View.VISIBLE);
        }

        // throttleFirst keeps the first tap and drops the rest for one second, so a quick double
        // tap sends one request.
        RxView.clicks(mTvOffDuty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((aVoid) -> {
                    mPresenter.reqOffduty();
                });

        RxView.clicks(mTvOnDuty)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((aVoid) -> {
                    // The permission is read on each tap, so a grant made in the system settings
                    // counts at once.
                    int recordAudioPermission = getActivity().getPackageManager().checkPermission(
                            "android.permission.RECORD_AUDIO", getActivity().getPackageName());
                    // Only when it is granted does confirming the recording dialog request a face
                    // token; otherwise the user just gets a prompt to grant the microphone.
                    if (recordAudioPermission == PackageManager.PERMISSION_GRANTED)
                        new RecordingDialog(getContext())
                                .builder()
                                .setOnConfirmListener(
                                        (dialog) -> {
                                            // The face token request goes to the presenter; what
                                            // follows it is handled on the presenter side.
                                            mPresenter.getFaceToken();
                                        }
                                )
                                .show();
                    else {
                        new CustomizeDialog(getContext())
                                .builder()
                                .setTitle("请您授权行程录音")
                                .setContent("请在手机系统授权" + getString(R.string.app_name) + "使用您的麦克风，路径\"设置-隐私-麦克风-" + getString(R.string.app_name) + "\"")
                                .setConfirmListener("好的", CustomizeDialog::dismiss)
                                .show();
                    }
                });
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        // DutyModule(this) gives this fragment to the graph as the view. onAttach runs before
        // onCreateView, so mPresenter is set in time.
        super.onAttach(context);
        //注入Presenter层
        DaggerDutyComponent.builder()
                .appComponent(getAppComponent())
                .dutyModule(new DutyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter is subscribed only while the
        // fragment is resumed.
        mPresenter.subscribe();
        //停止语音播报
        SpeechUtil.stop(getActivity());

        // If the service named by this class-name string is already running, status is requested
        // at once. Otherwise the request is passed as the callback to startService and runs from
        // there. The string must match SocketService's full class name.
        if (ScreenUtil.isServiceWorked(getContext(), "com.syrelio.driver.socket.SocketService")) {
            mPresenter.reqDutyStatus();
        } else {
            SocketService.startService(getActivity(), () -> mPresenter.reqDutyStatus());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Fires only when the app has gone to the background while on duty. The fixed notification
        // id 10001 means each new reminder replaces the last one instead of stacking.
        if (ScreenUtil.isBackground(getActivity()) && isOnDuty) {
            SpeechUtil.speech(getActivity(), "您现在是出车中，进入后台超过5分钟可能会导致接不到单，请及时回到应用");
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // Tapping the notification opens MainActivity. Request code 0 with FLAG_UPDATE_CURRENT
            // reuses a single PendingIntent, and setAutoCancel removes the notification on tap.
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification.Builder(getActivity())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("您现在是出车中，进入后台超过5分钟可能会导致接不到单，请及时回到应用")
                    .setContentText("进入应用")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getActivity()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(10001, notification);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestory();
        // Speech is stopped both here and in onResume, so no announcement outlives the view.
        SpeechUtil.stop(getActivity());
    }

    @Override
    public void showDuty() {
        // Shows the disabled connecting state with the minor-colour ring, the same look dutyStatus
        // uses when a flag is down. isOnDuty is left unchanged.
        mTvOnDuty.setEnabled(false);
        mTvOnDuty.setText(R.string.duty_connecting);
        mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_connecting_duty_text));
        mTvOnDuty.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center));
        mRingLoading.setRingColor(getContext().getResources().getColor(R.color.aid_minor), getContext().getResources().getColor(R.color.aid_minor_dark));
        mRingLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOnDuty() {
        isOnDuty = true;
        dutyStatus();
    }

    private void dutyStatus() {
        // Off duty, nothing is redrawn, so flag changes made then are only stored and apply at the
        // next showOnDuty. For example, with isSocket false the driver sees connecting, and
        // showSocket(true) then switches the button to listening.
        if (isOnDuty) {
            if (isNetwork && isSocket && isLocation) {
                mTvOnDuty.setEnabled(false);
                mTvOnDuty.setText(R.string.duty_listening);
                mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_on_duty_text));
                mTvOnDuty.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center_false));
                mRingLoading.setRingColor(getContext().getResources().getColor(R.color.main_duty_ring), getContext().getResources().getColor(R.color.aid_minor_dark));
                mRingLoading.setVisibility(View.VISIBLE);

            } else {
                mTvOnDuty.setEnabled(false);
                mTvOnDuty.setText(R.string.duty_connecting);
                mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_connecting_duty_text));
                mTvOnDuty.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center));
                mRingLoading.setRingColor(getContext().getResources().getColor(R.color.aid_minor), getContext().getResources().getColor(R.color.aid_minor_dark));
                mRingLoading.setVisibility(View.VISIBLE);
            }
            // The off-duty button is shown in both on-duty states.
            mTvOffDuty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOffDuty() {
        // Clears the flag so later connection callbacks stop redrawing, re-enables the button and
        // hides the ring and the off-duty button.
        isOnDuty = false;
        mTvOnDuty.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_on_duty_text));
        mTvOnDuty.setText(R.string.duty_on);
        mTvOnDuty.setEnabled(true);
        mRingLoading.setVisibility(View.GONE);
        mTvOffDuty.setVisibility(View.GONE);
    }

    @Override
    public void openOrderPopup(String orderId, boolean isCharge) {
        OrderPopupActivity.start(getContext(), orderId, isCharge);
    }

    @Override
    public void showNetwork(boolean isNetwork) {
        // Unlike location and socket, network redraws on every call, even when the value is
        // unchanged.
        this.isNetwork = isNetwork;
        dutyStatus();
    }

    @Override
    public void showLocation(boolean isLocation) {
        // An unchanged value returns early, with no redraw.
        if (isLocation == this.isLocation) return;
        this.isLocation = isLocation;
        dutyStatus();
    }

    @Override
    public void showSocket(boolean isSocket) {
        if (isSocket == this.isSocket) return;
        this.isSocket = isSocket;
        dutyStatus();
    }

    @OnClick({R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                // The mode is announced aloud before the order settings screen opens.
                SpeechUtil.speech(getContext(), "设置模式");
                OrderSettingActivity.start(getContext());
                break;
            default:
                break;
        }
    }
}
