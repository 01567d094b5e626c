/*
 * Loads the fare for one order, reads the driver pay config and reports a cash payment to the
 * server for the price selection screen. Each network call is added to mSubscriptions and reports
 * back to the view on the schedulers set by RxUtil.applySchedulers. setOrderUuid must run before
 * reqOrderDetail or receiveCash, because both send mOrderUuid. The cash request carries a JSON
 * location message built from the last map location, and onDestroy clears subscriptions and
 * unregisters from EventBus.
 */
package com.syrelio.driver.module.order.price;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.vo.OrderVO;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.zenmevex.utils.RxUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceSelectPresenter extends BasePresenter implements PriceSelectContract.Presenter {
    private final OrderRepository mOrderRepository;
    private final PriceSelectContract.View mView;
    private final UserRepository mUserRepository;
    private final AMapManager mAMapManager;
    private final ConfigRepository mConfigRepository;
    /**
     * Null until the first detail response arrives; getOrderCostEntity checks for that.
     */
    private OrderVO mOrderVO;
    private String mOrderUuid; //订单Uuid

    @Inject
    public PriceSelectPresenter(PriceSelectContract.View view, OrderRepository orderRepository, UserRepository userRepository, AMapManager aMapManager, ConfigRepository configRepository) {
        this.mView = view;
        this.mOrderRepository = orderRepository;
        this.mUserRepository = userRepository;
        this.mAMapManager = aMapManager;
        this.mConfigRepository = configRepository;
    }

    /**
     * 获取订单费用信息
     */
    @Override
    public void reqOrderDetail(boolean isBatch) {
        // Each result replaces mOrderVO and pushes its totalFare to the view, and failures go to
        // the shared network error handler.
        mSubscriptions.add(mOrderRepository.reqOrderDetail(mOrderUuid, isBatch)
                .map(OrderVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .subscribe(orderVO -> {
                    mOrderVO = orderVO;
                    mView.setTotalFare(mOrderVO.totalFare);
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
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
    public void receiveCash() {
        // The position comes from the last location the map manager holds, not from a fresh fix.
        LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(), mAMapManager.getLastLocation().getLongitude());
        String content = uploadText(BizStatus.EMPTY_DRIVING, latLng, "SJZF");
        // The loading view shows on subscribe and hides after success and error alike; only
        // success reaches cashSuccess.
        mSubscriptions.add(mOrderRepository
                .receiveCash(mOrderUuid, content)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(s -> {
                            mView.cashSuccess();
                        }
                        , e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public OrderCostEntity getOrderCostEntity() {
        // Before any detail response an empty entity is returned, so the price detail screen can
        // still open.
        if (mOrderVO == null) {
            return new OrderCostEntity();
        }
        return new OrderCostEntity(mOrderVO.orderCostItemBean, mOrderVO.totalFare, mOrderVO.typeTrip);
    }

    @Override
    public void getSwitchConfig() {
        // Read synchronously from the repository and passed straight to the view, which decides
        // what the confirm dialog does.
        ConfigValueEntity.DriverPayBean data = mConfigRepository.getDriverPayConfig();
        mView.paySwitch(data);
    }

    /**
     * Builds the location message sent with the cash receipt and serialises it with fastjson. Lat
     * and lng come from the given point; bearing, speed, altitude, accuracy and area code come
     * from the last location; the driver fields come from the user repository.
     */
    private String uploadText(int state, LatLng latLng, String positionType) {
        AMapLocation location = mAMapManager.getLastLocation();
        UploadLocationMessage message = new UploadLocationMessage();
        message.setAppid("YOUR_APP_ID");
        message.setBizStatus(state);
        message.setDriverType(AppConfig.getDriverType());
        message.setOrderUuid(mOrderUuid);
        message.setAreaCode(location.getAdCode());
        message.setLat(latLng.latitude);
        message.setLng(latLng.longitude);
        message.setPositionType(positionType);
        // The distance is always sent as zero.
        message.setDistance(0.0D);
        message.setAngle(location.getBearing());
        message.setSpeed(location.getSpeed());
        message.setElevation(location.getAltitude());
        message.setAccuracy(location.getAccuracy());
        message.setCarModelType(mUserRepository.getCarLevelType());
        // The client uuid and the driver uuid carry the same local driver uuid.
        message.setClientUuid(mUserRepository.getLocalDriverUuid());
        message.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current epoch milliseconds, written as decimal text, serve as the message id.
        message.setLocationUuid(System.currentTimeMillis() + "");
        message.setType(MessageType.UPLOAD_LOCATION);
        return JSON.toJSONString(message);
    }


    /**
     * Must be paired with onDestroy; the activity calls both from its own lifecycle methods.
     */
    public void onCreate() {
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Clearing cancels any pending detail or cash request, so that no callback reaches a
        // destroyed view.
        mSubscriptions.clear();
    }

    /**
     * Runs on the main thread because both branches touch the view; any event type other than the
     * two listed is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 3004:
                mView.finishOrder();
                break;
            case 2003:
                mView.receivedPay();
                break;

        }
    }

}
