/*
 * Driver account and work endpoints: login, SMS code send and check, password reset, profile, cash
 * withdrawal and its records, the message inbox, help problems, assessment, feedback, home-page
 * figures, evaluations, heat-map points, cancel reasons and duty. Parameterised calls are
 * form-encoded POSTs, and the rest post no body. Each result is an RxJava 1 Observable that sends
 * the request on subscribe. A few calls return a raw fastjson JSONObject or a String instead of an
 * entity, so callers read those by key.
 */
package com.syrelio.driver.api;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.EvaluateEntity;
import com.syrelio.driver.data.entity.HeatMapInfoEntity;
import com.syrelio.driver.data.entity.HomePageEntity;
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.data.entity.TagEntity;
import com.syrelio.driver.data.entity.WithdrawDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawRecordEntity;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 司机接口: account, wallet, messages and duty. Phone, password and code go encoded with
 * RandomUtil.RandomEncrypt.
 */
public interface DriverApi {

    @FormUrlEncoded
    @POST("driver/reqLogin")
    Observable<DriverEntity> reqLogin(@Field("phone") String phone, @Field("password") String password);

    /**
     * This call and verifyCode take the same phone form, so a caller must encode the phone the
     * same way for both.
     */
    @FormUrlEncoded
    @POST("driver/sendCode")
    Observable<String> sendCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("driver/verifyCode")
    Observable<String> verifyCode(@Field("phone") String phone, @Field("code") String code);

    /**
     * Sets a new password once the phone's SMS code has passed verifyCode; idCard is the
     * driver's ID number, not encoded.
     */
    @FormUrlEncoded
    @POST("driver/resetPwd")
    Observable<String> resetPwd(@Field("phone") String phone, @Field("idCard") String idCard,
                                @Field("code") String code, @Field("password") String password);

    @POST("driver/getUserInfo")
    Observable<DriverEntity> getUserInfo();

    /**
     * cash is an int, so a caller must round any fractional amount before calling. The string
     * fields are dropped from the form when null.
     */
    @FormUrlEncoded
    @POST("driver/withdrawal")
    Observable<String> withdrawal(@Field("account") String account, @Field("name") String name,
                                  @Field("cash") int cash, @Field("password") String password);

    @FormUrlEncoded
    @POST("driver/getWithdrawInfo")
    Observable<WithdrawDetailsEntity> getWithdrawInfo(@Field("cashUuid") String cashUuid);

    /**
     * Paging is by nowPage alone; the page size is left to the server.
     */
    @FormUrlEncoded
    @POST("driver/getWithdrawRecords")
    Observable<List<WithdrawRecordEntity>> getWithdrawRecords(@Field("nowPage") int nowPage);

    /**
     * identity goes as decimal text next to nowPage; this interface gives it no range.
     */
    @FormUrlEncoded
    @POST("driver/getMsgList")
    Observable<List<MessageEntity>> getMsgList(@Field("nowPage") int nowPage, @Field("identity") int identity);

    /**
     * Takes no parameters, so the request itself names no messages; whatever it clears is chosen
     * on the server side.
     */
    @POST("driver/deleteAll")
    Observable<String> deleteAll();

    /**
     * status is sent exactly as given; nothing here limits its values.
     */
    @FormUrlEncoded
    @POST("driver/updateMsg")
    Observable<String> updateMsg(@Field("uuid") String uuid, @Field("status") int status);

    /**
     * Takes only the message uuid; a null uuid is omitted, leaving the form empty.
     */
    @FormUrlEncoded
    @POST("driver/deleteMsg")
    Observable<String> deleteMsg(@Field("uuid") String uuid);

    @POST("driver/getProblems")
    Observable<List<ProblemEntity>> getProblems();

    /**
     * data holds average_score, complaints_count, complete_order_count, income_recode,
     * order_count, order_probability and order_recode.
     */
    @FormUrlEncoded
    @POST("driver/reqAssessment")
    Observable<JSONObject> reqAssessment(@Field("startDate") String startDate, @Field("endDate") String endDate);

    /**
     * content goes as one form field, so form encoding escapes line breaks and symbols in it.
     */
    @FormUrlEncoded
    @POST("driver/feedback")
    Observable<String> feedback(@Field("content") String content);

    /**
     * Completed orders, their total and the minutes online, as the home page shows them.
     */
    @POST("driver/reqWorkInfo")
    Observable<HomePageEntity> reqWorkInfo();

    @POST("driver/reqEvaluation")
    Observable<EvaluateEntity> reqEvaluation();

    /**
     * Yesterday's passenger comments, each with createOn and content.
     */
    @FormUrlEncoded
    @POST("driver/reqYesterdayEvaluates")
    Observable<List<JSONObject>> reqYesterdayEvaluates(@Field("nowPage") int nowPage);

    /**
     * The heat points around lat/lng that a map at this zoom level shows.
     */
    @FormUrlEncoded
    @POST("driver/getNearByPoint")
    Observable<HeatMapInfoEntity> getNearByPoint(@Field("lat") String lat, @Field("lng") String lng,
                                                 @Field("zoom") int zoom);

    /**
     * Returns the cancel reasons as a list of TagEntity; it has no parameters.
     */
    @POST("driver/reqCancelMsg")
    Observable<List<TagEntity>> reqCancelMsg();

    /**
     * The duty status comes back as a raw String, not an entity, so the caller parses it.
     */
    @POST("driver/reqDutyStatus")
    Observable<String> reqDutyStatus();

    /**
     * lng comes before lat here, unlike CarpoolApi's latitude-first order. Both are doubles, so
     * swapping the arguments compiles without warning and sends the wrong position.
     */
    @FormUrlEncoded
    @POST("driver/reqOnDuty")
    Observable<String> reqOnDuty(@Field("lng") double lng, @Field("lat") double lat, @Field("address") String address);

    /**
     * Same parameter order as reqOnDuty: lng, then lat, then address.
     */
    @FormUrlEncoded
    @POST("driver/reqOffDuty")
    Observable<String> reqOffDuty(@Field("lng") double lng, @Field("lat") double lat, @Field("address") String address);
}
