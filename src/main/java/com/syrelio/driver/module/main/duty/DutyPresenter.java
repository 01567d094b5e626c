/*
 * Setting out goes through getFaceToken, which either calls reqOnduty at once or first gets a face
 * token, runs the face SDK in startFaceVerify and reports the outcome with faceVerityResult before
 * setting out or showing off duty. Only reqDutyStatus adds its subscription to mSubscriptions; the
 * duty changes, the face requests and the order detail load subscribe without it, so clearing that
 * set leaves them running. onCreate and onDestory bracket the EventBus registration that keeps the
 * network, location and socket indicators current and turns pushed orders into order detail loads.
 */
package com.syrelio.driver.module.main.duty;

import android.widget.Toast;

import com.alibaba.security.rp.RPSDK;
import com.amap.api.location.AMapLocation;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.DutyStatus;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Duty panel: reads and changes the duty state on the server, checks the driver's face first when
 * the config asks for it on setting out, and opens the pop-up of an order pushed while on duty.
 */
public class DutyPresenter extends BasePresenter implements DutyContract.Presenter {

    private final DutyContract.View mView;
    private final DutyRepository mDutyRepository;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    /**
     * Source of the last known position sent with each duty change.
     */
    private final AMapManager mAMapManager;
    private final ConfigRepository mConfigRepository;

    @Inject
    public DutyPresenter(DutyContract.View view, DutyRepository dutyRepository, OrderRepository orderRepository,
                         UserRepository userRepository, AMapManager aMapManager, ConfigRepository configRepository) {
        mView = view;
        mDutyRepository = dutyRepository;
        mOrderRepository = orderRepository;
        mUserRepository = userRepository;
        mAMapManager = aMapManager;
        mConfigRepository = configRepository;
    }

    /**
     * Pair each call with onDestory: EventBus rejects registering the same subscriber twice, and
     * no event handler here fires before this runs.
     */
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    /**
     * Without this the bus keeps a reference to the presenter and keeps delivering events to its
     * view.
     */
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reqDutyStatus() {
        // The only request here kept in mSubscriptions, so clearing that set drops its reply.
        mSubscriptions.add(mDutyRepository.reqDutyStatus(true)
                .compose(RxUtil.applySchedulers())
                .subscribe(status -> {
                    // Any status other than DutyStatus.ON_DUTY, including null, shows off duty.
                    if (DutyStatus.ON_DUTY.equals(status)) {
                        mView.showOnDuty();
                    } else {
                        mView.showOffDuty();
                    }
                }, e -> showNetworkError(e, mView, mUserRepository)));
    }

    @Override
    public void reqOrderDetail(String orderId, boolean isCharge) {
        // The loaded order is not passed on: a successful load only gates the pop-up, and a failed
        // one is only logged, so no pop-up opens.
        mOrderRepository.reqOrderDetail(orderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(order -> mView.openOrderPopup(orderId, isCharge), KLog::e);
    }

    /**
     * Not tied to the screen's visit: face verification covers the screen, and the answer must
     * still arrive. The place sent with the duty change is the city the driver is in.
     */
    @Override
    public void reqOnduty() {
        // getLastLocation() is used without a check, so a position must already be recorded before
        // setting out.
        AMapLocation location = mAMapManager.getLastLocation();
        // doOnSubscribe calls showDuty as the request starts; the answer then replaces it with
        // showOnDuty, or showOffDuty on failure.
        mDutyRepository.reqOnDuty(location.getLongitude(), location.getLatitude(), location.getCity())
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(mView::showDuty)
                .subscribe(s -> mView.showOnDuty(), e -> {
                    // Off duty is shown before the error, so the view does not stay in the state
                    // showDuty set.
                    mView.showOffDuty();
                    showNetworkError(e, mView, mUserRepository);
                });
    }

    @Override
    public void reqOffduty() {
        // Going off duty has no face check and no showDuty step; on failure only the error is
        // shown and the view is left as it was.
        AMapLocation location = mAMapManager.getLastLocation();
        mDutyRepository.reqOffDuty(location.getLongitude(), location.getLatitude(), location.getCity())
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> mView.showOffDuty(), e -> showNetworkError(e, mView, mUserRepository));
    }

    /**
     * Sets out at once unless the config asks for a face check on setting out. When the face
     * service is unavailable (6004, 6006) the driver sets out without it.
     */
    @Override
    public void getFaceToken() {
        ConfigValueEntity.FaceBean faceBean = mConfigRepository.cloudFace();
        if (faceBean == null || !faceBean.isDepart()) {
            reqOnduty();
            return;
        }
        // The account sent here is the same value startFaceVerify later reports with the result.
        mUserRepository.faceVerify("DEPART_FACE", mUserRepository.getAccount())
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> startFaceVerify(entity, null), e -> {
                    // Any other error, including one that is not a RequestError, does not set out;
                    // only the error is shown.
                    if (e instanceof RequestError && (((RequestError) e).getErrCode() == 6004
                            || ((RequestError) e).getErrCode() == 6006)) {
                        mView.toast(e.getMessage());
                        reqOnduty();
                    } else {
                        showNetworkError(e, mView, mUserRepository);
                    }
                });
    }

    @Override
    public void startFaceVerify(FaceVerifyEntity faceVerifyEntity, String orderNo) {
        // The callback runs when the SDK finishes. Only AUDIT_PASS sets out; every other outcome
        // reports 0 and shows off duty.
        RPSDK.start(faceVerifyEntity.getToken(), mView.getContext(), (RPSDK.AUDIT audit, String s) -> {
            String phone = mUserRepository.getAccount();
            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                // The report and the duty change are separate requests, so a failed report does
                // not stop reqOnduty.
                faceVerityResult(phone, 1);
                reqOnduty();
            } else {
                // Only an explicit fail gets the toast; other outcomes that are not a pass report
                // 0 without a message.
                if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                    Toast.makeText(mView.getContext(), R.string.face_audit_fail, Toast.LENGTH_LONG).show();
                }
                faceVerityResult(phone, 0);
                mView.showOffDuty();
            }
        });
    }

    @Override
    public void faceVerityResult(String phone, int result) {
        // Success is ignored and errors are only logged, so nothing in the view depends on this
        // report.
        mUserRepository.faceInformResult(phone, result)
                .compose(RxUtil.applySchedulers())
                .subscribe(success -> {
                }, KLog::e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        mView.showNetwork(event.type == 1);
    }

    /**
     * Each position the map reports (MapEvent 205) tells whether locating works.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        if (event.type == 205) {
            // A null position passes false.
            mView.showLocation(event.obj1 != null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        // Other socket event types are ignored, so the indicator keeps its last state.
        if (event.type == SocketEvent.CONNECTED || event.type == SocketEvent.DISCONNECTED) {
            mView.showSocket(event.type == SocketEvent.CONNECTED);
        }
    }

    /**
     * 1001 offers a new order, 1002 assigns one; both are spoken and open the order pop-up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        if ((event.type == 1001 || event.type == 1002) && event.obj1 != null) {
            // obj1 is cast without a type check, so 1001 and 1002 events must carry a
            // SocketPushContent.
            SocketPushContent push = (SocketPushContent) event.obj1;
            SpeechUtil.speech(mView.getContext(), push.data.report);
            // isCharge is true only for 1002; a 1001 offer passes false.
            reqOrderDetail(push.data.orderUuid, event.type == 1002);
        }
    }
}
