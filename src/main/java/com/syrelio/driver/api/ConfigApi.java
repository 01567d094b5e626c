/*
 * Config endpoints whose parameters go as one fastjson JSONObject body, turned into the request
 * body by the Retrofit converter. No method here uses form fields, so none is @FormUrlEncoded.
 */
package com.syrelio.driver.api;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.data.entity.ConfigV2Entity;
import com.syrelio.driver.data.entity.FareEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * 配置接口
 */
public interface ConfigApi {

    @POST("config/getFareItems")
    Observable<FareEntity> getFareItems(@Body JSONObject body);

    @POST("config/getV2Config")
    Observable<ConfigV2Entity> getV2Config(@Body JSONObject body);

    /**
     * data is a JSON text with serviceAgreementUrl, privacyPolicyUrl and recordingPolicyUrl.
     */
    @POST("config/getPrivacy")
    Observable<String> getPrivacy(@Body JSONObject body);
}
