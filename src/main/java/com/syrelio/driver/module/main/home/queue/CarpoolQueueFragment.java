/*
 * Drives the carpool queue screen. To go on queue the driver needs microphone permission and must
 * confirm a recording dialog, then picks a city whose id goes to the presenter's face-token
 * request. The presenter is injected in onAttach and reports back through the show* callbacks,
 * which switch the centre button between idle, connecting and listening looks. isOnQueue and the
 * network, location and socket flags are shared state read by setPoolStatus. onResume subscribes
 * the presenter and onPause unsubscribes it; in onPause, a driver still on queue in the background
 * is also warned by speech and a notification.
 */
package com.syrelio.driver.module.main.home.queue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.home.queuedetail.CarpoolQueueDetailActivity;
import com.syrelio.driver.module.merger.MergerOrderActivity;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.ScreenUtil;
import com.syrelio.driver.util.SpeechUtil;
import com.syrelio.driver.widget.SelectQueueCityPop;
import com.syrelio.driver.widget.dialog.RecordingDialog;
import com.zenmevex.view.dialog.CustomizeDialog;
import com.zenmevex.view.loadingview.RingLoading;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CarpoolQueueFragment extends BaseFragment implements CarpoolQueueContract.View {

    @BindView(R.id.tv_queue)
    TextView mTvQueue;
    @BindView(R.id.tv_off_queue)
    TextView mTvOffQueue;
    @BindView(R.id.tv_on_queue)
    TextView mTvOnQueue;
    @BindView(R.id.ring_loading)
    RingLoading mRingLoading;

    @Inject
    CarpoolQueuePresenter mPresenter;

    /**
     * Created on the first non-empty city list and reused for every later list.
     */
    private SelectQueueCityPop selectQueueCityPop;

    /**
     * Set by showOnQueue and cleared by showOffQueue; it gates both setPoolStatus and the
     * background warning in onPause.
     */
    private boolean isOnQueue;

    /**
     * All three start true, so going on queue before any health report shows the listening look.
     */
    private boolean isNetwork = true, isSocket = true, isLocation = true;

    public static CarpoolQueueFragment newInstance() {
        return new CarpoolQueueFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_carpool_queue, container, false);
        ButterKnife.bind(this, mView);
        // mPresenter is already set here because onAttach, which injects it, runs before
        // onCreateView in the fragment lifecycle.
        mPresenter.onCreate();
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Builds the injector from the app-wide component and a module holding this fragment as
        // the contract view, then fills mPresenter.
        DaggerCarpoolQueueComponent.builder()
                .appComponent(getAppComponent())
                .carpoolQueueModule(new CarpoolQueueModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with unsubscribe in onPause, so the presenter is subscribed only while the screen
        // is resumed.
        mPresenter.subscribe();
        SpeechUtil.stop(getActivity());
        // If the socket service is already running, the status is requested at once. Otherwise the
        // request and a CONNECT event wait for the service-start callback.
        if (ScreenUtil.isServiceWorked(getContext(), SocketService.class.getName())) {
            mPresenter.reqQueueStatus();
        } else {
            SocketService.startService(getActivity(), () -> {
                mPresenter.reqQueueStatus();
                EventBus.getDefault().post(new SocketEvent(SocketEvent.CONNECT));
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();

        // Warns only when ScreenUtil reports the app in the background and the driver is on queue;
        // the same text is both spoken and used as the notification title.
        if (ScreenUtil.isBackground(getActivity()) && isOnQueue) {
            String content = "您现在是出车中，进入后台超过5分钟可能会导致接不到单，请及时回到应用";
            SpeechUtil.speech(getActivity(), content);

            Intent intent = new Intent(getActivity(), MainActivity.class);
            // Tapping the notification opens MainActivity; FLAG_UPDATE_CURRENT updates an existing
            // matching pending intent with this one instead of keeping the old one.
            PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new Notification.Builder(getActivity())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(content)
                    .setContentText("进入应用")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            // Because the notification id is fixed, a repeated warning replaces the earlier
            // notification instead of stacking.
            notificationManager.notify(10001, notification);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onDestroy();
        SpeechUtil.stop(getActivity());
    }

    @Override
    public void showCityPop(List<QueueCityEntity> data) {
        // Null or empty data shows a toast instead of the popup.
        if (data != null && data.size() > 0) {
            if (selectQueueCityPop == null) {
                selectQueueCityPop = new SelectQueueCityPop(getContext());
            }
            selectQueueCityPop.setData(data, new SelectQueueCityPop.OnPopClickListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm(String id) {
                    // The chosen city id goes to the presenter's face-token step, not straight to
                    // reqOnQueue.
                    mPresenter.getFaceToken(id);
                }
            }).showPopupWindow();
        } else {
            toast("未开通线路");
        }
    }

    @Override
    public void showQueue() {
        // Disables the button and shows the connecting look and ring. isOnQueue is not changed
        // here, so health updates leave the UI alone until showOnQueue.
        mTvOnQueue.setEnabled(false);
        mTvOnQueue.setText(R.string.duty_connecting);
        mTvOnQueue.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_connecting_duty_text));
        mTvOnQueue.setBackground(getContext().getResources().getDrawable(R.drawable.sel_home_center));
        mRingLoading.setRingColor(getContext().getResources().getColor(R.color.aid_minor), getContext().getResources().getColor(R.color.aid_minor_dark));
        mRingLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOnQueue() {
        isOnQueue = true;
        setPoolStatus();
    }

    private void setPoolStatus() {
        Resources resources = getContext().getResources();
        // Does nothing while off queue: the health flags still update, but only showOffQueue
        // styles the idle button.
        if (isOnQueue) {
            // The listening look needs network, location and socket all up. If any one is false,
            // for example the socket is down while network and location are up, the connecting
            // look is used.
            if (isNetwork && isLocation && isSocket) {
                mTvOnQueue.setEnabled(false);
                mTvOnQueue.setText(R.string.carpool_duty_listening);
                mTvOnQueue.setTextColor(resources.getColor(R.color.main_bg_duty_tab_on_duty_text));
                mTvOnQueue.setBackground(resources.getDrawable(R.drawable.sel_home_center_false));
                mRingLoading.setRingColor(resources.getColor(R.color.main_duty_ring), resources.getColor(R.color.aid_minor_dark));
            } else {
                mTvOnQueue.setEnabled(false);
                mTvOnQueue.setText(R.string.duty_connecting);
                mTvOnQueue.setTextColor(resources.getColor(R.color.main_bg_duty_tab_connecting_duty_text));
                mTvOnQueue.setBackground(resources.getDrawable(R.drawable.sel_home_center));
                mRingLoading.setRingColor(resources.getColor(R.color.aid_minor), resources.getColor(R.color.aid_minor_dark));
            }
            // The ring and the off-queue button are shown in both branches.
            mRingLoading.setVisibility(View.VISIBLE);
            mTvOffQueue.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_queue, R.id.tv_off_queue, R.id.tv_on_queue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_queue:
                CarpoolQueueDetailActivity.start(getContext());
                break;
            case R.id.tv_on_queue:
                // Going on queue runs in this order: permission check, recording dialog, reqCity,
                // and finally the city list arriving in showCityPop.
                showRecordDialog();
                break;
            case R.id.tv_off_queue:
                mPresenter.reqOffQueue();
                break;
        }
    }

    // 有录音权限时才能出车，否则提示去系统设置授权
    private void showRecordDialog() {
        PackageManager pm = getActivity().getPackageManager();
        // Checks RECORD_AUDIO for this package through the PackageManager. Nothing here requests
        // the permission; the dialog only points the driver to system settings.
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.RECORD_AUDIO", getActivity().getPackageName()));

        if (permission) {
            new RecordingDialog(getContext()).builder().setOnConfirmListener(v -> {
                mPresenter.reqCity();
                // The confirm listener may receive null, so dismissal is guarded; reqCity runs
                // either way.
                if (v != null) {
                    v.dismiss();
                }
            }).show();
        } else {

            new CustomizeDialog(getContext())
                    .builder()
                    .setTitle("请您授权行程录音")
                    .setContent("请在手机系统授权" + getString(R.string.app_name) + "使用您的麦克风，路径\"设置-隐私-麦克风-" + getString(R.string.app_name) + "\"")
                    .setConfirmListener("好的", v -> v.dismiss())
                    .show();

        }
    }

    @Override
    public void showOffQueue() {
        // Resets to the enabled idle button and hides the off-queue button and ring; with
        // isOnQueue false, setPoolStatus stops restyling.
        isOnQueue = false;
        mTvOnQueue.setTextColor(getContext().getResources().getColor(R.color.main_bg_duty_tab_on_duty_text));
        mTvOnQueue.setText(R.string.carpool_duty_on);
        mTvOnQueue.setEnabled(true);
        mTvOffQueue.setVisibility(View.GONE);
        mRingLoading.setVisibility(View.GONE);
    }

    @Override
    public void openOrderPopup(String orderId, String orderNo, boolean isConfirm) {
        OrderPopupActivity.start(getContext(), orderId, orderNo, isConfirm);
    }

    @Override
    public void showNetwork(boolean isNetwork) {
        // Unlike location and socket, every network report refreshes the UI, even when the value
        // has not changed.
        this.isNetwork = isNetwork;
        setPoolStatus();
    }

    @Override
    public void showLocation(boolean isLocation) {
        // Skips a report equal to the stored value, so the view is restyled only on a real change.
        if (isLocation == this.isLocation) {
            return;
        }
        this.isLocation = isLocation;
        setPoolStatus();
    }

    @Override
    public void showSocket(boolean isSocket) {
        // Same early return as showLocation: an unchanged socket state triggers no restyle.
        if (isSocket == this.isSocket) {
            return;
        }
        this.isSocket = isSocket;
        setPoolStatus();
    }

    @Override
    public void openMergerOrder(String[] orders) {
        MergerOrderActivity.Companion.start(getContext(), orders);
    }

    @Override
    public void showFailOrderDialog(String tip) {
        // Confirming only dismisses the dialog; no other action follows.
        CustomizeDialog dialog = new CustomizeDialog(getContext())
                .builder()
                .setTitle(getString(R.string.carpool_queue_dialog_title))
                .setContent(tip)
                .setConfirmListener(getString(R.string.carpool_queue_dialog_btn), v -> v.dismiss());
        dialog.show();
    }
}
