/*
 * Loads the cancel reasons and a cancel description for one order, then submits the driver's
 * cancellation. The activity sets the order uuid first. On the first subscription only, subscribe
 * fires both loads, whose results go to the view's showCancelMsg and showCancelDes. submitCancel
 * builds location JSON from the map manager's last fix and sends it with the reason. Every request
 * is added to mSubscriptions so that unsubscribe can drop it.
 */
package com.syrelio.driver.module.order.cancel;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.CancelDesVO;
import com.syrelio.driver.module.vo.CancelReasonVO;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

/**
 * <p>
 * 司机订单取消
 */
public class OrderCancelPresenter extends BasePresenter implements OrderCancelContract.Presenter {
    private final OrderCancelContract.View mView;

    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;
    private final AMapManager mAMapManager;

    /**
     * Set by the activity before subscribe, and used in every request and in the uploaded location
     * message.
     */
    private String mOrderUuid;

    @Inject
    public OrderCancelPresenter(OrderCancelContract.View view, UserRepository userRepository,
                         OrderRepository orderRepository, AMapManager aMapManager) {
        this.mView = view;
        this.mUserRepository = userRepository;
        this.mOrderRepository = orderRepository;
        this.mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Later resumes skip the reload, so both lists stay as they were first fetched.
        if (mFirstSubscribe) {
            reqCancelMsg();
            reqCancelDes();
        }
    }

    @Override
    public void setOrderUuid(String orderUuid) {
        this.mOrderUuid = orderUuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void reqCancelDes() {
        // Errors here are only logged, so a failed description load leaves the header as it was.
        mSubscriptions.add(mOrderRepository.cancelDescription(mOrderUuid)
                .map(CancelDesVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showCancelDes, KLog::e));
    }

    @Override
    public void reqCancelMsg() {
        // Flattens the reason list, maps each entry to a view object and collects them back into
        // one list, so the view gets a single call. The loading view shows on subscribe and hides
        // after either success or error.
        mSubscriptions.add(mUserRepository.reqCancelMsg()
                .flatMapIterable(list -> list)
                .map(CancelReasonVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(mView::showCancelMsg,
                        throwable -> showNetworkError(throwable, R.string.network_error,
                                mView, mUserRepository)));
    }

    @Override
    public void submitCancel(String content) {
        // An empty reason, such as getContent returns when nothing is selected, stops here with a
        // toast asking for a reason and sends no request.
        if (TextUtils.isEmpty(content)) {
            toast("请选择取消原因");
            return;
        }
        // The coordinates come from the last location fix. uploadText reads the same fix again for
        // the area code, bearing, speed, altitude and accuracy.
        String uploadJson = uploadText(BizStatus.EMPTY_DRIVING, new LatLng(mAMapManager.getLastLocation().getLatitude(),
                mAMapManager.getLastLocation().getLongitude()), "SJQX");
        // On success the view is passed the order uuid and closes itself. Failures go through the
        // shared network error handling with the user repository.
        mSubscriptions.add(mOrderRepository.reqCancelOrder(mOrderUuid, content, uploadJson)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(result -> mView.cancelSuccess(mOrderUuid), throwable ->
                        showNetworkError(throwable, R.string.network_error, mView, mUserRepository)));
    }

    private String uploadText(int bizStatus, LatLng latLng, String positionType) {
        AMapLocation location = mAMapManager.getLastLocation();
        // 上传的位置信息
        UploadLocationMessage locationMessage = new UploadLocationMessage();
        locationMessage.setAppid("YOUR_APP_ID");
        locationMessage.setBizStatus(bizStatus);
        locationMessage.setDriverType(AppConfig.getDriverType());
        locationMessage.setOrderUuid(mOrderUuid);
        locationMessage.setAreaCode(location.getAdCode());
        locationMessage.setLat(latLng.latitude);
        locationMessage.setLng(latLng.longitude);
        locationMessage.setPositionType(positionType);
        locationMessage.setDistance(0.0);
        locationMessage.setAngle(location.getBearing());
        locationMessage.setSpeed(location.getSpeed());
        locationMessage.setElevation(location.getAltitude());
        locationMessage.setAccuracy(location.getAccuracy());
        locationMessage.setCarModelType(mUserRepository.getCarLevelType());
        locationMessage.setClientUuid(mUserRepository.getLocalDriverUuid());
        locationMessage.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The location id is the current time in milliseconds as text, so two messages built in
        // the same millisecond share it.
        locationMessage.setLocationUuid(System.currentTimeMillis() + "");
        locationMessage.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(locationMessage);
    }
}
