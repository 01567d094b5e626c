/*
 * Thin pass-through to the server interfaces: each method returns the Observable from DriverApi,
 * except faceVerify and faceInformResult, which pack their arguments into a JSON body for
 * DriverV2Api. No method subscribes, maps or caches anything, so threading, error handling and
 * retries are left to whoever subscribes to the returned Observable.
 */
package com.syrelio.driver.data.user.remote;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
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

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The driver's server calls.
 */
public class UserRemoteSource {

    /**
     * Set once in the constructor; serves every call except faceVerify and faceInformResult.
     */
    private final DriverApi mDriverApi;
    /**
     * Used only by the two face calls, which send a JSON object body instead of separate
     * parameters.
     */
    private final DriverV2Api mDriverV2Api;

    @Inject
    public UserRemoteSource(DriverApi driverApi, DriverV2Api driverV2Api, Context context) {
        mDriverApi = driverApi;
        mDriverV2Api = driverV2Api;
    }

    public Observable<DriverEntity> reqLogin(String phone, String password) {
        return mDriverApi.reqLogin(phone, password);
    }

    public Observable<String> sendCode(String phone) {
        return mDriverApi.sendCode(phone);
    }

    public Observable<String> verifyCode(String phone, String code) {
        return mDriverApi.verifyCode(phone, code);
    }

    /**
     * Sends one object with the keys "scene" and "phone"; the key names are part of the request,
     * so renaming them changes what the server receives.
     */
    public Observable<FaceVerifyEntity> faceVerify(String scene, String phone) {
        JSONObject body = new JSONObject();
        body.put("scene", scene);
        body.put("phone", phone);
        return mDriverV2Api.faceVerify(body);
    }

    /**
     * passFlag is put as an int, so it goes into the body as a JSON number rather than a string.
     */
    public Observable<String> faceInformResult(String phone, int passFlag) {
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        body.put("passFlag", passFlag);
        return mDriverV2Api.faceInformResult(body);
    }

    public Observable<String> resetPwd(String phone, String idCard, String code, String password) {
        return mDriverApi.resetPwd(phone, idCard, code, password);
    }

    public Observable<DriverEntity> getUserInfo() {
        return mDriverApi.getUserInfo();
    }

    public Observable<String> withdrawal(String account, String name, int cash, String password) {
        return mDriverApi.withdrawal(account, name, cash, password);
    }

    public Observable<WithdrawDetailsEntity> getWithdrawInfo(String cashUuid) {
        return mDriverApi.getWithdrawInfo(cashUuid);
    }

    /**
     * Paged calls forward nowPage exactly as given; nothing here checks its range or whether
     * paging starts at 0 or 1.
     */
    public Observable<List<WithdrawRecordEntity>> getWithdrawRecords(int nowPage) {
        return mDriverApi.getWithdrawRecords(nowPage);
    }

    public Observable<List<MessageEntity>> getMsgList(int nowPage, int identity) {
        return mDriverApi.getMsgList(nowPage, identity);
    }

    public Observable<String> deleteAll() {
        return mDriverApi.deleteAll();
    }

    public Observable<String> updateMsg(String uuid, int status) {
        return mDriverApi.updateMsg(uuid, status);
    }

    public Observable<String> deleteMsg(String uuid) {
        return mDriverApi.deleteMsg(uuid);
    }

    public Observable<List<ProblemEntity>> getProblems() {
        return mDriverApi.getProblems();
    }

    public Observable<String> feedback(String content) {
        return mDriverApi.feedback(content);
    }

    public Observable<HomePageEntity> reqWorkInfo() {
        return mDriverApi.reqWorkInfo();
    }

    public Observable<EvaluateEntity> reqEvaluation() {
        return mDriverApi.reqEvaluation();
    }

    /**
     * Unlike the other list calls this yields raw JSONObject items, so callers read their fields
     * by key name.
     */
    public Observable<List<JSONObject>> reqYesterdayEvaluates(int nowPage) {
        return mDriverApi.reqYesterdayEvaluates(nowPage);
    }

    /**
     * Coordinates travel as strings, so their format and precision are whatever the caller
     * produced.
     */
    public Observable<HeatMapInfoEntity> getNearByPoint(String lat, String lng, int zoom) {
        return mDriverApi.getNearByPoint(lat, lng, zoom);
    }

    /**
     * Both dates are forwarded unchanged; no format is checked here.
     */
    public Observable<JSONObject> reqAssessment(String startDate, String endDate) {
        return mDriverApi.reqAssessment(startDate, endDate);
    }

    public Observable<List<TagEntity>> reqCancelMsg() {
        return mDriverApi.reqCancelMsg();
    }
}
