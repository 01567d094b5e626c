/*
 * Serves the network-backed parts of ConfigSource by handing each call to one of three injected
 * APIs and returning that API's Observable unchanged. The getters for text, config sections and
 * flags have no remote data and return null or false here.
 */
package com.syrelio.driver.data.config.remote;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.data.config.ConfigSource;
import com.syrelio.driver.data.entity.ConfigV2Entity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.entity.OpenedEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigRemoteSource implements ConfigSource {

  private final CommonApi mCommonApi;
  private final ConfigApi mConfigApi;
  private final DriverV2Api driverV2Api;

  @Inject
  ConfigRemoteSource(CommonApi commonApi, ConfigApi configApi, DriverV2Api driverV2Api) {
    mCommonApi = commonApi;
    mConfigApi = configApi;
    this.driverV2Api = driverV2Api;
  }

  /**
   * This call and the next four are forwarded to CommonApi with their arguments unchanged.
   */
  @Override
  public Observable<GovernEntity> getGovern() {
    return mCommonApi.getGovern();
  }

  @Override
  public Observable<List<QueueCityEntity>> getCityList() {
    return mCommonApi.reqCity();
  }

  @Override
  public Observable<String> removePayCache(String payId) {
    return mCommonApi.removePayCache(payId);
  }

  @Override
  public Observable<String> payCallback(String payId) {
    return mCommonApi.payCallback(payId);
  }

  @Override
  public Observable<privateNumberEntity> getPrivateNumber(String orderUuid, String callerPhone) {
    return mCommonApi.getPrivateNumber(orderUuid, callerPhone);
  }

  @Override
  public String getAbout() {
    return null;
  }

  @Override
  public String getPriceRules() {
    return null;
  }

  @Override
  public String getRuleExplain() {
    return null;
  }

  @Override
  public String getAgrees() {
    return null;
  }

  @Override
  public Observable<ConfigV2Entity> getV2Config(boolean isForce) {
    // The request body is an empty JSON object.
    return mConfigApi.getV2Config(new JSONObject());
  }

  @Override
  public Observable<String> getPrivacy() {
    // The privacy request body is a JSON object holding the single field "identity" set to 2.
    JSONObject object = new JSONObject();
    object.put("identity", 2);
    return mConfigApi.getPrivacy(object);
  }

  @Override
  public Observable<List<OpenedEntity>> getOpenedCity() {
    // The opened-city list comes from the V2 driver API rather than ConfigApi, again with an empty
    // JSON body.
    return driverV2Api.getOpenedCity(new JSONObject());
  }

  @Override
  public ConfigValueEntity.CommonBean getCommonBean() {
    return null;
  }

  @Override
  public ConfigValueEntity.LoginBean getLoginConfig() {
    return null;
  }

  @Override
  public ConfigValueEntity.DriverPayBean getDriverPayConfig() {
    return null;
  }

  @Override
  public ConfigValueEntity.HomeBean getHomeConfig() {
    return null;
  }

  @Override
  public ConfigValueEntity.SidebarBean getSideBarConfig() {
    return null;
  }

  @Override
  public ConfigValueEntity.OrderRemind cloudOrderRemind() {
    return null;
  }

  @Override
  public ConfigValueEntity.FaceBean cloudFace() {
    return null;
  }

  @Override
  public boolean isHttps() {
    return false;
  }

  @Override
  public boolean isPrivacyNumber() {
    return false;
  }

  @Override
  public String getServiceTel() {
    return null;
  }
}
