/*
 * Sits between callers and the user data sources: most methods forward to UserRemoteSource, while
 * login and profile fetches also write to UserLocalSource from inside the returned Observable.
 * Those writes happen only when the stream is subscribed to and emits, so a caller that never
 * subscribes saves nothing. getLatLng reaches the singleton AMapManager through the application
 * component rather than by injection.
 */
package com.syrelio.driver.data.user;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.socks.library.KLog;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.config.LoginStatus;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.EvaluateEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.HeatMapInfoEntity;
import com.syrelio.driver.data.entity.HomePageEntity;
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.data.entity.TagEntity;
import com.syrelio.driver.data.entity.WithdrawDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawRecordEntity;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource;
import com.zenmevex.utils.SP;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The driver's account, session, wallet and messages; the screen and network settings are kept
 * in SP here, the speech volume in UserLocalSource.
 */
@Singleton
public class UserRepository {
    /**
     * Changing this key orphans stored values, and getScreenStatue then falls back to true.
     */
    private static final String KEY_SCREEN_STATUE = "screenStatue";
    private static final String KEY_NETWORK_BROKEN = "networkBroken";

    private final UserLocalSource mLocalSource;
    private final UserRemoteSource mRemoteSource;
    private final SP mSP;

    @Inject
    public UserRepository(UserLocalSource localSource, UserRemoteSource remoteSource, SP sp) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
        mSP = sp;
    }

    /**
     * A driver who has not finished the first login (isFirst 1) is kept only as the temporary
     * driver; any other is signed in, with the driver type of the account.
     */
    public Observable<DriverEntity> reqLogin(String phone, String password) {
        // The saves run in doOnNext, so they happen once per emitted driver and only for
        // subscribers; a failed request skips them.
        return mRemoteSource.reqLogin(phone, password)
                .doOnNext(driver -> {
                    // Saved on every successful login, first-time or not, so the temporary copy
                    // always comes from the latest login.
                    mLocalSource.saveTempDriver(driver);
                    // equals is called on the constant, so a null isFirst counts as not first and
                    // saveLogin runs.
                    if (!LoginStatus.IS_FIRST.equals(driver.isFirst)) {
                        mLocalSource.saveLogin(driver);
                        // Reached only after saveLogin on the same branch; a first-time login
                        // leaves the driver type untouched here.
                        AppConfig.setDriverType(driver.businessType);
                    }
                });
    }

    public Observable<String> sendCode(String phone) {
        return mRemoteSource.sendCode(phone);
    }

    public Observable<String> verifyCode(String phone, String code) {
        return mRemoteSource.verifyCode(phone, code);
    }

    /**
     * Phone, code and password come encoded with RandomUtil.RandomEncrypt, the ID number as typed.
     */
    public Observable<String> resetPwd(String phone, String idCard, String code, String password) {
        return mRemoteSource.resetPwd(phone, idCard, code, password);
    }

    public DriverEntity getTempDriverEntity() {
        return mLocalSource.getTempDriver();
    }

    public Observable<FaceVerifyEntity> faceVerify(String scene, String phone) {
        return mRemoteSource.faceVerify(scene, phone);
    }

    public Observable<String> faceInformResult(String phone, int passFlag) {
        return mRemoteSource.faceInformResult(phone, passFlag);
    }

    public void logout() {
        mLocalSource.logout();
    }

    public boolean isLogin() {
        return mLocalSource.isLogin();
    }

    public void saveAccount(String account) {
        mLocalSource.saveAccount(account);
    }

    public String getAccount() {
        return mLocalSource.getAccount();
    }

    public Observable<DriverEntity> getUserInfo() {
        // Each fetched driver is saved locally as it passes; getCarLevelType and
        // getLocalDriverUuid read mLocalSource.getDriver().
        return mRemoteSource.getUserInfo().doOnNext(mLocalSource::saveDriver);
    }

    /**
     * Fetches the driver in the background and keeps it.
     */
    public void refreshUserInfo() {
        // Subscribing is what triggers the save in getUserInfo; the success action is empty and
        // errors go to KLog.e, so a failure is only logged.
        getUserInfo().subscribeOn(Schedulers.io()).subscribe(driver -> {
        }, KLog::e);
    }

    /**
     * cash is not range-checked here, so zero or negative amounts reach the server unchanged.
     */
    public Observable<String> withdrawal(String account, String name, int cash, String password) {
        return mRemoteSource.withdrawal(account, name, cash, password);
    }

    public Observable<WithdrawDetailsEntity> getWithdrawInfo(String cashUuid) {
        return mRemoteSource.getWithdrawInfo(cashUuid);
    }

    public Observable<List<WithdrawRecordEntity>> getWithdrawRecords(int nowPage) {
        // Page numbers pass through unchecked, as in getMsgList.
        return mRemoteSource.getWithdrawRecords(nowPage);
    }

    public Observable<List<MessageEntity>> getMsgList(int nowPage, int identity) {
        return mRemoteSource.getMsgList(nowPage, identity);
    }

    public Observable<String> deleteAll() {
        return mRemoteSource.deleteAll();
    }

    public Observable<String> updateMsg(String uuid, int status) {
        return mRemoteSource.updateMsg(uuid, status);
    }

    public Observable<String> deleteMsg(String uuid) {
        return mRemoteSource.deleteMsg(uuid);
    }

    public Observable<List<ProblemEntity>> getProblems() {
        return mRemoteSource.getProblems();
    }

    public Observable<String> feedback(String content) {
        return mRemoteSource.feedback(content);
    }

    public Observable<HomePageEntity> reqWorkInfo() {
        return mRemoteSource.reqWorkInfo();
    }

    public Observable<EvaluateEntity> reqEvaluation() {
        return mRemoteSource.reqEvaluation();
    }

    public Observable<List<JSONObject>> reqYesterdayEvaluates(int nowPage) {
        // Raw JSONObjects rather than entities; callers read fields by key.
        return mRemoteSource.reqYesterdayEvaluates(nowPage);
    }

    public Observable<HeatMapInfoEntity> getNearByPoint(String lat, String lng, int zoom) {
        // Coordinates travel as strings, latitude first, along with the zoom level.
        return mRemoteSource.getNearByPoint(lat, lng, zoom);
    }

    public Observable<JSONObject> reqAssessment(String startDate, String endDate) {
        // Dates are passed as the caller's strings; nothing here parses or orders them.
        return mRemoteSource.reqAssessment(startDate, endDate);
    }

    public Observable<List<TagEntity>> reqCancelMsg() {
        return mRemoteSource.reqCancelMsg();
    }

    /**
     * The device's last location, as AMapManager keeps it.
     */
    public LatLng getLatLng() {
        // Needs a non-null location, because its getters are called directly on the next line.
        AMapLocation location = Application.getAppComponent().amapManager().getLastLocation();
        // Latitude first: a fix at 31.2, 121.4 gives LatLng(31.2, 121.4).
        return new LatLng(location.getLatitude(), location.getLongitude());
    }

    public int getCarLevelType() {
        DriverEntity driver = mLocalSource.getDriver();
        // 0 when no driver is saved, which callers cannot tell apart from a driver whose type is
        // 0.
        return driver == null ? 0 : driver.carModelType;
    }

    public String getLocalDriverUuid() {
        DriverEntity driver = mLocalSource.getDriver();
        // null when no driver is saved locally, so callers must check.
        return driver == null ? null : driver.uuid;
    }

    /**
     * Whether the screen stays on; on unless set otherwise.
     */
    public boolean getScreenStatue() {
        // The default only applies while the key is absent; a stored false comes back as false.
        return mSP.getBoolean(KEY_SCREEN_STATUE, true);
    }

    /**
     * MainActivity passes true when the network is gone.
     */
    public void setNetworkStatus(boolean broken) {
        mSP.putBoolean(KEY_NETWORK_BROKEN, broken);
    }

    public void setSystemVolumeSize(int percent) {
        // Passed on unchecked; the range of percent is left to UserLocalSource.
        mLocalSource.setSystemVolumeSize(percent);
    }

    public int getSystemVolumeSize() {
        return mLocalSource.getSystemVolumeSize();
    }
}
