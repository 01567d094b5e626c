/*
 * Contract for configuration access. Methods returning plain values or config beans answer at once
 * from stored data. Observable methods deliver server results later, and getV2Config's flag
 * decides whether stored data is refreshed first.
 */
package com.syrelio.driver.data.config;

import com.syrelio.driver.data.entity.ConfigV2Entity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.entity.OpenedEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;

import java.util.List;

import rx.Observable;

public interface ConfigSource {

    Observable<GovernEntity> getGovern();

    Observable<List<QueueCityEntity>> getCityList();

    /**
     * In ConfigRepository, these four text values are filled from the h5UrlConfig entries that
     * getV2Config(true) saves. Before that call, they are whatever the local store already holds.
     */
    String getAbout();

    String getPriceRules();

    String getRuleExplain();

    String getAgrees();

    boolean isHttps();

    boolean isPrivacyNumber();

    Observable<String> removePayCache(String payId);

    Observable<String> payCallback(String payId);

    Observable<privateNumberEntity> getPrivateNumber(String orderUuid, String callerPhone);

    /**
     * true fetches from the server and saves the result locally before emitting it. false answers
     * from local data only.
     */
    Observable<ConfigV2Entity> getV2Config(boolean update);

    /**
     * These beans are read synchronously from the stored config that getV2Config(true) saves.
     */
    ConfigValueEntity.CommonBean getCommonBean();

    ConfigValueEntity.LoginBean getLoginConfig();

    ConfigValueEntity.DriverPayBean getDriverPayConfig();

    ConfigValueEntity.HomeBean getHomeConfig();

    ConfigValueEntity.SidebarBean getSideBarConfig();

    ConfigValueEntity.OrderRemind cloudOrderRemind();

    ConfigValueEntity.FaceBean cloudFace();

    Observable<String> getPrivacy();

    String getServiceTel();

    Observable<List<OpenedEntity>> getOpenedCity();

}
