/*
 * Runs the carpool queue panel. reqCity loads cities for a pop-up, getFaceToken either joins the
 * chosen site's queue at once or first runs a face check through RPSDK, and reqOffQueue and
 * reqQueueStatus leave the queue and restore its state on return. mQueueId carries the chosen site
 * id from getFaceToken to the face-check callback, which reads it back to join. Joining or leaving
 * successfully posts UpdataQueuelListEvent on EventBus. Between onCreate and onDestroy, EventBus
 * pushes drive the network, location and socket indicators and the order pop-ups.
 */
package com.syrelio.driver.module.main.home.queue;

import android.widget.Toast;

import com.alibaba.security.rp.RPSDK;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.NetworkEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.event.UpdataQueuelListEvent;
import com.syrelio.driver.socket.SocketData;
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
 * Carpool queue panel: the driver picks a site, passes the face check when the config asks for
 * it, and joins that site's queue; leaving and the state on return go to the server as well.
 */
public class CarpoolQueuePresenter extends BasePresenter implements CarpoolQueueContract.Presenter {

    private final CarpoolQueueContract.View mView;
    private final CarpoolRepository mCarpoolRepository;
    private final ConfigRepository mConfigRepository;
    private final UserRepository mUserRepository;
    /**
     * The site picked for the queue, kept while the face check runs.
     */
    private String mQueueId;

    @Inject
    public CarpoolQueuePresenter(CarpoolQueueContract.View view, CarpoolRepository carpoolRepository,
                                 ConfigRepository configRepository, UserRepository userRepository) {
        mView = view;
        mCarpoolRepository = carpoolRepository;
        mConfigRepository = configRepository;
        mUserRepository = userRepository;
    }

    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    /**
     * Pairs with onCreate(). EventBus keeps a reference to a registered subscriber until it is
     * unregistered.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void reqCity() {
        // The city pop-up opens only on success. A failure goes to the shared network-error
        // handling.
        mConfigRepository.getCityList()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showCityPop, e -> showNetworkError(e, mView, mUserRepository));
    }

    @Override
    public void reqOnQueue(String id) {
        LatLng latLng = mUserRepository.getLatLng();
        // Sends the driver's stored position with the site id, and the fourth argument is always
        // null here. doOnSubscribe shows the waiting state as soon as the request starts. Success
        // switches the panel to queued and posts UpdataQueuelListEvent. Failure switches it back
        // to off the queue before the error is shown.
        mCarpoolRepository.reqOnQueue(latLng.latitude, latLng.longitude, id, null)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(mView::showQueue)
                .subscribe(s -> {
                    mView.showOnQueue();
                    EventBus.getDefault().post(new UpdataQueuelListEvent());
                }, e -> {
                    mView.showOffQueue();
                    showNetworkError(e, mView, mUserRepository);
                });
    }

    /**
     * Joins at once unless the config asks for a face check on setting out; an unavailable face
     * service (6004, 6006) lets the driver join without it.
     */
    @Override
    public void getFaceToken(String id) {
        // Saved before any branch, so startFaceVerify can join the same site after the check. A
        // second call before the check ends replaces it.
        mQueueId = id;
        ConfigValueEntity.FaceBean faceBean = mConfigRepository.cloudFace();
        // A missing face config is treated the same as a config without the depart check.
        if (faceBean == null || !faceBean.isDepart()) {
            reqOnQueue(id);
            return;
        }
        // The account, held here as phone, goes out with the DEPART_FACE scene and is reused later
        // when reporting the face result.
        String phone = mUserRepository.getAccount();
        mUserRepository.faceVerify("DEPART_FACE", phone)
                .compose(RxUtil.applySchedulers())
                .subscribe(entity -> startFaceVerify(entity, phone, mUserRepository.getLocalDriverUuid()), e -> {
                    // Only a RequestError with code 6004 or 6006 shows its message and then joins.
                    // Any other error leaves the driver off the queue.
                    if (e instanceof RequestError && (((RequestError) e).getErrCode() == 6004
                            || ((RequestError) e).getErrCode() == 6006)) {
                        mView.toast(e.getMessage());
                        reqOnQueue(id);
                    } else {
                        showNetworkError(e, mView, mUserRepository);
                    }
                });
    }

    @Override
    public void startFaceVerify(FaceVerifyEntity faceVerifyRequest, String phone, String driverUuid) {
        // The token from faceVerify starts the check. On a pass, the callback reports 1 and then
        // joins mQueueId. A fail shows a toast and reports 0. Any other outcome reports 0 without
        // a toast, and the driver does not join.
        RPSDK.start(faceVerifyRequest.getToken(), mView.getContext(), (RPSDK.AUDIT audit, String s) -> {
            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                faceVerityResult(phone, 1);
                reqOnQueue(mQueueId);
            } else {
                if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                    Toast.makeText(mView.getContext(), R.string.face_audit_fail, Toast.LENGTH_LONG).show();
                }
                faceVerityResult(phone, 0);
            }
        });
    }

    @Override
    public void faceVerityResult(String phone, int result) {
        // The reply is ignored and errors are only logged, so neither joining nor staying off the
        // queue waits on this report.
        mUserRepository.faceInformResult(phone, result)
                .compose(RxUtil.applySchedulers())
                .subscribe(success -> {
                }, KLog::e);
    }

    @Override
    public void reqOffQueue() {
        // The panel switches to off the queue only after the server confirms. On error it stays as
        // it was.
        mCarpoolRepository.reqOffQueue()
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    mView.showOffQueue();
                    EventBus.getDefault().post(new UpdataQueuelListEvent());
                }, e -> showNetworkError(e, mView, mUserRepository));
    }

    /**
     * onQueue: 1 waiting to be queued, 2 queued; anything else is off the queue.
     */
    @Override
    public void reqQueueStatus() {
        // Kept in mSubscriptions. For example, onQueue 2 shows queued, 1 shows waiting, and 0
        // shows off the queue.
        mSubscriptions.add(mCarpoolRepository.reqQueueStatus()
                .compose(RxUtil.applySchedulers())
                .subscribe(queue -> {
                    if (queue.onQueue == 2) {
                        mView.showOnQueue();
                    } else if (queue.onQueue == 1) {
                        mView.showQueue();
                    } else {
                        mView.showOffQueue();
                    }
                }, e -> showNetworkError(e, mView, mUserRepository)));
    }

    @Override
    public void reqOrderDetail(String orderId, String orderNo, boolean isConfirm) {
        // The fetched order is not used: a successful request only gates the pop-up, which
        // receives the ids and isConfirm as they were passed. A failure is only logged, and no
        // pop-up opens.
        mCarpoolRepository.reqDetailOrder(orderId)
                .compose(RxUtil.applySchedulers())
                .subscribe(order -> mView.openOrderPopup(orderId, orderNo, isConfirm), KLog::e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // The indicator gets true only for event type 1, and false for any other type.
        mView.showNetwork(event.type == 1);
    }

    /**
     * Each position the map reports (MapEvent 205) tells whether locating works.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        if (event.type == 205) {
            // A non-null position marks locating as working, and a null one marks it as not
            // working.
            mView.showLocation(event.obj1 != null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(SocketEvent event) {
        if (event.type == SocketEvent.CONNECTED || event.type == SocketEvent.DISCONNECTED) {
            // A connect passes true and a disconnect passes false. Other socket event types are
            // ignored.
            mView.showSocket(event.type == SocketEvent.CONNECTED);
        }
    }

    /**
     * 2006 gives the queued driver an order to confirm; 2007 a set of merged orders; 2008 tells
     * that the queue failed, which takes the driver off it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        // Every handled push reads its payload, so a push without obj1 is dropped whatever its
        // type.
        if (event.obj1 == null) {
            return;
        }
        SocketData data = ((SocketPushContent) event.obj1).data;
        switch (event.type) {
            case 2006:
                SpeechUtil.speech(mView.getContext(), data.report);
                // mainOrderUuid goes in as the orderNo argument, and isConfirm is set to true.
                reqOrderDetail(data.orderUuid, data.mainOrderUuid, true);
                break;
            case 2007:
                SpeechUtil.speech(mView.getContext(), data.report);
                // The report is spoken first, then the view opens with the whole list of order
                // ids.
                mView.openMergerOrder(data.orderUuidList);
                break;
            case 2008:
                // The panel switches to off the queue before the dialog shows the push's content
                // text.
                mView.showOffQueue();
                mView.showFailOrderDialog(data.content);
                break;
            default:
                break;
        }
    }
}
