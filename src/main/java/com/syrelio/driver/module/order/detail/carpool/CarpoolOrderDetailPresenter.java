/*
 * Drives the carpool order detail screen: getListDetails loads the passenger list for the main
 * order, and updateView turns it into a screen mode, order info and map fence events. The driver's
 * button goes through switchBtnStatus to stateChange, which moves the current passenger one step
 * along the join-status chain in nextJoinStatus and sends a location report built by uploadText
 * with the request. Socket and map events from EventBus trigger reloads, speech, or relaying of
 * the loaded list. The setters for the main order uuid, main status and passengers must run before
 * subscribe, because subscribe starts the first load and the handlers read these fields.
 */
package com.syrelio.driver.module.order.detail.carpool;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.config.CarpoolStatus;
import com.syrelio.driver.config.JoinState;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.entity.SequenceEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.fee.confirm.ConfirmFeeActivity;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.socket.message.UploadLocationMessage;
import com.syrelio.driver.socket.message.base.MessageType;
import com.syrelio.driver.util.SpeechUtil;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarpoolOrderDetailPresenter extends BasePresenter implements CarpoolOrderDetailContract.Presenter {

    private final UserRepository mUserRepository;
    private final CarpoolOrderDetailContract.View mView;
    private final CarpoolRepository mCarpoolRepository;
    private final ConfigRepository mConfigRepository;
    private final AMapManager mAMapManager;
    /**
     * Passenger whose status the action button changes; stateChange swaps it for the matching
     * entry from the server reply.
     */
    private DetailPasListEntity.ListPasInfoBean mCurrentPas;
    /**
     * Passenger the driver last tapped; callPassenger uses it, and it also becomes mCurrentPas
     * once the main order has reached JOIN_START.
     */
    private DetailPasListEntity.ListPasInfoBean mClickPas;
    /**
     * Last list delivered by a load or a state change; it stays null until the first reply, and
     * the socket, map and upload paths depend on it.
     */
    private DetailPasListEntity mOrderListInfo;
    private String mMainOrderUuid;
    private String mOrderUuid;
    private int mMainStatus;
    private int mActivePosition;
    private int mClosePosition;

    @Inject
    CarpoolOrderDetailPresenter(CarpoolOrderDetailContract.View view, UserRepository userRepository,
                                CarpoolRepository carpoolRepository, ConfigRepository configRepository,
                                AMapManager aMapManager) {
        mView = view;
        mUserRepository = userRepository;
        mCarpoolRepository = carpoolRepository;
        mConfigRepository = configRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        // EventBus is registered before the first load, so pushes that arrive while that load is
        // running are still handled; registering twice without an unsubscribe makes EventBus
        // throw.
        super.subscribe();
        EventBus.getDefault().register(this);
        getListDetails();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setOrderUuid(String uuid) {
        mOrderUuid = uuid;
    }

    @Override
    public String getOrderUuid() {
        return mOrderUuid;
    }

    @Override
    public void switchBtnStatus(String remark) {
        // A missing passenger, a zero status or the child-cash status shows an error toast and
        // sends no request.
        if (mCurrentPas == null || mCurrentPas.getJoinStatus() == 0 || CarpoolStatus.CARPOOL_ORDER_JOIN_CHILD_CASH == mCurrentPas.getJoinStatus()) {
            mView.toast("订单状态异常");
            return;
        }
        switch (mCurrentPas.getJoinStatus()) {
            // SUBMIT falls through to ARRANGE, so both send the same SJCF position type.
            case CarpoolStatus.CARPOOL_ORDER_JOIN_SUBMIT:
                // 车辆出发
            case CarpoolStatus.CARPOOL_ORDER_JOIN_ARRANGE:
                stateChange("SJCF", remark);
                break;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_COME_OVER:
                stateChange("SJDD", remark);
                break;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_ARRIVE:
                //乘客上车确认;
                stateChange("CKSC", remark);
                break;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_START:
                stateChange("CKXC", remark);
                break;
            // The postpaid status opens the fee confirmation screen instead of changing state;
            // PICK and any other status not listed here do nothing.
            case CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID:
                ConfirmFeeActivity.Companion.start(mView.getContext(), CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID, mMainOrderUuid,
                        mOrderUuid);
                break;

        }
    }

    @Override
    public void stateChange(String positionType, String remark) {
        LatLng latLng = new LatLng(mAMapManager.getLastLocation().getLatitude(),
                mAMapManager.getLastLocation().getLongitude());
        String uploadContent = uploadText(BizStatus.CARRY_PASSENGERS, latLng, positionType);
        // The target status is worked out from the passenger's current one; for example ARRIVE
        // becomes PICK, and a status outside the chain gives 0.
        int joinStatus = nextJoinStatus(mCurrentPas.getJoinStatus());
        mCarpoolRepository.stateChange(mMainOrderUuid, mCurrentPas.getOrderUuid(), joinStatus, remark, latLng.latitude,
                latLng.longitude, uploadContent, 1)
                .subscribeOn(Schedulers.io())
                .doOnNext(orderInfoBeanEntity -> {
                    List<DetailPasListEntity.ListPasInfoBean> detailslist = orderInfoBeanEntity.getOrderInfoList();
                    for (DetailPasListEntity.ListPasInfoBean entity : detailslist) {
                        if (entity.getOrderUuid().equals(mCurrentPas.getOrderUuid())) {
                            mCurrentPas = entity;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderInfoBeanEntity -> {
                    // If the new status is postpaid, the fee confirmation screen opens and the
                    // list and view are left unchanged.
                    if (mCurrentPas.getJoinStatus() == CarpoolStatus.CARPOOL_ORDER_JOIN_POSTPAID) {
                        mView.startConfirm(mCurrentPas.getJoinStatus(), mCurrentPas.getOrderUuid());
                    } else {
                        mOrderListInfo = orderInfoBeanEntity;
                        updateView(orderInfoBeanEntity);
                        // An empty uuid is passed so the view drops its selection of a new
                        // passenger after the refresh.
                        mView.selectNewPas("");
                        if (!TextUtils.isEmpty(remark)) {
                            mView.hideKeyBoard();
                        }
                    }
                }, throwable -> {
                    // Errors that are not RequestError get no toast, but every error still resets
                    // the button.
                    if (throwable instanceof RequestError) {
                        RequestError error = (RequestError) throwable;
                        if (error.getErrCode() == 105001) {
                            // 错误码105001时重新获取全部收款码
                            getAllReceiptCode();
                        } else {
                            mView.toast(throwable.getMessage());
                        }
                    }
                    mView.resetBtnDisplay();
                });

    }

    @Override
    public void getAllReceiptCode() {
        // flatMapIterable followed by toList flattens the returned list and collects it again, so
        // the dialog gets a single List once the stream completes; errors are only logged.
        mCarpoolRepository.getAllReceiptCode(mMainOrderUuid)
                .flatMapIterable(resultEntityList -> resultEntityList)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultEntityList -> {
                    mView.showReceiptCodeDialog(resultEntityList);
                }, KLog::e);
    }

    @Override
    public void confirmReceiptCode(String receiptCode,String uuid) {
        // The repository takes the uuid first and the code second, the reverse of this method's
        // parameters.
        mCarpoolRepository.confirmReceiptCode(uuid,receiptCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aResultEntity -> {
                    // After a confirmation succeeds, every receipt code for the main order is
                    // fetched again and handed to refreshOrder; errors in that second fetch are
                    // only logged, while a failure of the confirmation itself calls errorCode.
                    mCarpoolRepository.getAllReceiptCode(mMainOrderUuid)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(resultEntityList -> {
                                mView.refreshOrder(resultEntityList);
                            }, KLog::e);
                }, throwable -> {
                    mView.errorCode();
                });
    }

    @Override
    public void getListDetails() {
        // Only this request is added to mSubscriptions. The loading view is shown on subscribe and
        // hidden after either success or error, and it uses mMainOrderUuid, so that uuid must be
        // set first.
        mSubscriptions.add(mCarpoolRepository.getOrderDetailList(mMainOrderUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(orderListInfo -> {
                    mOrderListInfo = orderListInfo;
                    updateView(orderListInfo);
                }, KLog::e));
    }

    /**
     * setOrderInfo runs even when checkStatus returns early on a zero main status, so order info
     * is still shown.
     */
    private void updateView(DetailPasListEntity orderListInfo) {
        checkStatus(orderListInfo);
        mView.setOrderInfo(orderListInfo);
        List<DetailPasListEntity.ElectricFenceInfo> wayfenceInfoList = orderListInfo.getWayfenceInfoList();
        if (wayfenceInfoList != null && !wayfenceInfoList.isEmpty()) {
            // Fences are posted only when the list is non-null and has at least one item.
            setFence(orderListInfo.getWayfenceInfoList());
        }
    }

    private void checkStatus(DetailPasListEntity listEntity) {
        if (listEntity == null) {
            return;
        }
        if (listEntity.getMainJoinStatus() == 0) {
            mView.toast("订单状态异常");
            return;
        }
        // The screen mode is picked from the pair of main close status and main join status.
        JoinState type = JoinState.Companion.getType(listEntity.getMainCloseStatus(), listEntity.getMainJoinStatus());
        mView.showViewType(type);

    }

    @Override
    public void setMainOrderUuid(String mainOrderUUid, int mainOrderStatus) {
        // Only the uuid is stored here; the status argument is not kept, and the main status is
        // set through setMainOrderStatus.
        mMainOrderUuid = mainOrderUUid;
    }

    @Override
    public void setMainOrderStatus(int status) {
        mMainStatus = status;
    }

    @Override
    public void setActivePas(DetailPasListEntity.ListPasInfoBean listPasInfoBean) {
        mCurrentPas = listPasInfoBean;
    }

    @Override
    public DetailPasListEntity.ListPasInfoBean getActivePas() {
        return mCurrentPas;
    }

    @Override
    public void setClickPas(DetailPasListEntity.ListPasInfoBean listPasInfoBean) {
        mClickPas = listPasInfoBean;
        if (mMainStatus >= CarpoolStatus.CARPOOL_ORDER_JOIN_START) {
            // 主单状态不低于500时,当前操作乘客为点击的乘客
            mCurrentPas = mClickPas;
        }
    }

    @Override
    public void setActivePosition(int position) {
        mActivePosition = position;
    }

    @Override
    public int getActivePosition() {
        return mActivePosition;
    }

    @Override
    public void sequenceChange(List<DetailPasListEntity.ListPasInfoBean> pasList) {
        // Handle sequences are 1-based and follow list order, so [A, B, C] sends A=1, B=2, C=3; a
        // null or empty list still sends an empty request.
        List<SequenceEntity> list = new ArrayList<>();
        if (pasList != null && pasList.size() > 0) {
            for (int i = 0; i < pasList.size(); i++) {
                SequenceEntity entity = new SequenceEntity();
                entity.setHandleSequence(i + 1);
                entity.setOrderUuid(pasList.get(i).getOrderUuid());
                entity.setMainOrderUuid(mMainOrderUuid);
                list.add(entity);
            }
        }
        mCarpoolRepository.sequenceChange(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(mView::afterSequenceChange)
                .subscribe(aBoolean -> {
                    mView.changeSequenceSuccess();
                }, throwable -> {
                    showNetworkError(throwable, R.string.network_error, mView);
                });
    }


    @Override
    public void setClosePosition(int closePosition) {
        mClosePosition = closePosition;
    }

    @Override
    public int getClosePosition() {
        return mClosePosition;
    }

    private void setFence(List<DetailPasListEntity.ElectricFenceInfo> fenceInfoLists) {
        for (DetailPasListEntity.ElectricFenceInfo fenceInfoList : fenceInfoLists) {
            // Fence type 0 posts event 3050 with a radius and a centre point; every other type
            // posts 3051 with the point list.
            if (fenceInfoList.getFenceType() == 0) {
                LatLng latLng = new LatLng(fenceInfoList.getCentreLat(), fenceInfoList.getCentreLng());
                EventBus.getDefault().post(new MapEvent(3050,
                        fenceInfoList.getRadius(), latLng));
            } else {
                EventBus.getDefault().post(new MapEvent(3051, fenceInfoList.getPoints()));
            }
        }

    }

    @Override
    public LatLng getCurrentLatLng() {
        return mUserRepository.getLatLng();
    }

    @Override
    public String getServiceTel() {
        return mConfigRepository.getServiceTel();
    }

    @Override
    public void callPassenger() {
        if (mClickPas != null) {
            // Module type 3 dials the passenger directly; any other type lets the driver pick the
            // sender or the receiver number. Nothing happens before a passenger has been tapped.
            if (mClickPas.getTypeModule() == 3) {
                PhoneUtils.skip(mView.getContext(), mClickPas.getPassengerMobile());
            } else {
                mView.mobileSelectDialog(mClickPas.getSenderMobile(), mClickPas.getReceiverMobile());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 2001:
            case 2005: {
                if (event.obj1 == null) {
                    return;
                }
                // The view is told which pushed order to select before the reload, and the tip
                // appears at once without waiting for the reload to finish.
                SocketPushContent pushContent = (SocketPushContent) event.obj1;
                SocketData data = pushContent.data;
                mView.selectNewPas(data.orderUuid);
                getListDetails();
                mView.showNewOrderTip(3);
            }
            break;
            case 2002:
            case 2004:
            case 3004: {
                // Before the first detail has loaded there is no list to match; that load brings
                // the change.
                if (event.obj1 == null || mOrderListInfo == null) {
                    return;
                }
                SocketPushContent pushContent = (SocketPushContent) event.obj1;
                // Only pushes for orders in the current list trigger a reload and speech.
                List<DetailPasListEntity.ListPasInfoBean> pasInfoList = mOrderListInfo.getOrderInfoList();

                for (int i = 0; i < pasInfoList.size(); i++) {
                    if (pushContent.data.orderUuid.equals(pasInfoList.get(i).getOrderUuid())) {
                        getListDetails();
                        SpeechUtil.speech(mView.getContext(), pushContent.data.report);
                        break;
                    }
                }
            }
            break;
            case 2003: {
                SocketPushContent pushContent = (SocketPushContent) event.obj1;
                if (pushContent == null) {
                    return;
                }
                SocketData data = pushContent.data;
                // The cast means this case works only when the view is a Fragment; speech uses
                // that fragment's activity as its context.
                SpeechUtil.speech(((Fragment) mView).getActivity(), data.report);
                getListDetails();
            }
            break;
            case 6000:{
                // The uuid in obj2 is compared with the main order uuid, so only pushes for this
                // main order trigger a reload.
                String chargeDetailsuuid = (String)event.obj2;
                if (chargeDetailsuuid!=null && chargeDetailsuuid.equals(mMainOrderUuid)) {
                    getListDetails();
                }
            }
            break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // Location event 205 is passed on as event 3011 together with the loaded list; locations
        // that arrive before the first load are dropped.
        if (event.type == 205) {
            if (event.obj1 != null && mOrderListInfo != null) {
                AMapLocation location = (AMapLocation) event.obj1;
                EventBus.getDefault().post(new MapEvent(3011, location, mOrderListInfo));
            }
        }
    }

    /**
     * The coordinates come from the latLng argument, while bearing, speed, altitude, accuracy and
     * area code come from a fresh read of the last location. mCurrentPas and mOrderListInfo must
     * both be set, and the target join status is worked out the same way stateChange does it.
     */
    public String uploadText(int bizState, LatLng latLng, String positionType) {
        AMapLocation aMapLocation = mAMapManager.getLastLocation();
        UploadLocationMessage message = new UploadLocationMessage();
        message.setAppid("YOUR_APP_ID");
        message.setBizStatus(bizState);
        message.setDriverType(AppConfig.getDriverType());
        message.setOrderUuid(mCurrentPas.getOrderUuid());
        message.setAreaCode(aMapLocation.getAdCode());
        message.setLat(latLng.latitude);
        message.setLng(latLng.longitude);
        message.setPositionType(positionType);
        message.setDistance(0);
        message.setAngle(aMapLocation.getBearing());
        message.setSpeed(aMapLocation.getSpeed());
        message.setElevation(aMapLocation.getAltitude());
        message.setAccuracy(aMapLocation.getAccuracy());
        message.setCarModelType(mUserRepository.getCarLevelType());
        message.setClientUuid(mUserRepository.getLocalDriverUuid());
        message.setDriverUuid(mUserRepository.getLocalDriverUuid());
        // The current time in milliseconds, written as a string, serves as the id of this location
        // record.
        message.setLocationUuid(System.currentTimeMillis() + "");
        message.setType(MessageType.UPLOAD_LOCATION);
        message.setMainJoinStatus(mOrderListInfo.getMainJoinStatus());
        message.setMainOrderUuid(mMainOrderUuid);
        int joinStatus = nextJoinStatus(mCurrentPas.getJoinStatus());
        message.setJoinStatus(joinStatus);
        // The message is serialised to a JSON string with fastjson and sent with the state-change
        // request as its upload content.
        return JSON.toJSONString(message);
    }

    /**
     * Moves one step along SUBMIT or ARRANGE, then COME_OVER, ARRIVE, PICK, START and COMPLETE;
     * any other input, including COMPLETE itself, returns 0.
     */
    private int nextJoinStatus(int joinState) {
        int joinStatus = 0;
        switch (joinState) {
            case CarpoolStatus.CARPOOL_ORDER_JOIN_SUBMIT:
            case CarpoolStatus.CARPOOL_ORDER_JOIN_ARRANGE:
                joinStatus = CarpoolStatus.CARPOOL_ORDER_JOIN_COME_OVER;
                break;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_COME_OVER:
                joinStatus = CarpoolStatus.CARPOOL_ORDER_JOIN_ARRIVE;
                break;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_ARRIVE:
                joinStatus = CarpoolStatus.CARPOOL_ORDER_JOIN_PICK;
                break;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_PICK:
                joinStatus = CarpoolStatus.CARPOOL_ORDER_JOIN_START;
                break;
            case CarpoolStatus.CARPOOL_ORDER_JOIN_START:
                joinStatus = CarpoolStatus.CARPOOL_ORDER_JOIN_COMPLETE;
                break;
        }
        return joinStatus;
    }
}
