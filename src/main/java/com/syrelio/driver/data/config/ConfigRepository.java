/*
 * Serves app configuration from a local store and a remote source. Synchronous getters (text
 * values, flags, config beans) read ConfigLocalSource, and most Observable lookups go to
 * ConfigRemoteSource. getV2Config links the two: with update set, it fetches remote config and
 * writes the parsed pieces into the local store as each result arrives. The local getters
 * therefore return what was saved by the last getV2Config(true) subscription to emit, so fresh
 * values need that call to be subscribed to first.
 */
package com.syrelio.driver.data.config;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;
import com.syrelio.driver.data.entity.CommonValueEntity;
import com.syrelio.driver.data.entity.ConfigEntity;
import com.syrelio.driver.data.entity.ConfigV2Entity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.entity.OpenedEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * One shared instance is expected, so the local and remote sources it holds are shared by all
 * callers.
 */
@Singleton
public class ConfigRepository implements ConfigSource {

    private final ConfigLocalSource mConfigLocalSource;

    private final ConfigRemoteSource mConfigRemoteSource;

    @Inject
    public ConfigRepository(ConfigLocalSource mConfigLocalSource, ConfigRemoteSource mConfigRemoteSource) {
        this.mConfigLocalSource = mConfigLocalSource;
        this.mConfigRemoteSource = mConfigRemoteSource;
    }

    @Override
    public Observable<GovernEntity> getGovern() {
        return mConfigRemoteSource.getGovern();
    }

    @Override
    public Observable<List<QueueCityEntity>> getCityList() {
        return mConfigRemoteSource.getCityList();
    }

    @Override
    public String getAbout() {
        return mConfigLocalSource.getAbout();
    }

    @Override
    public String getPriceRules() {
        return mConfigLocalSource.getPriceRules();
    }

    @Override
    public String getRuleExplain() {
        return mConfigLocalSource.getRuleExplain();
    }

    @Override
    public String getAgrees() {
        return mConfigLocalSource.getAgrees();
    }

    @Override
    public Observable<String> removePayCache(String payId) {
        return mConfigRemoteSource.removePayCache(payId);
    }

    @Override
    public Observable<String> payCallback(String payId) {
        return mConfigRemoteSource.payCallback(payId);
    }

    @Override
    public Observable<privateNumberEntity> getPrivateNumber(String orderUuid, String callerPhone) {
        return mConfigRemoteSource.getPrivateNumber(orderUuid, callerPhone);
    }

    @Override
    public Observable<ConfigV2Entity> getV2Config(boolean update) {
        // doOnNext runs before the subscriber's onNext for each emission, so the local store is
        // updated before the caller sees the entity. Nothing is saved if the remote call errors or
        // is never subscribed to.
        if (update) {
            //1.请求服务端
            return mConfigRemoteSource.getV2Config(true)
                    .doOnNext(configV2Entity -> {
                        //2.保存数据
                        mConfigLocalSource.setConfigValue(JSON.parseObject(configV2Entity.getDriverConfig(), ConfigValueEntity.class));
                        // Three payload fields arrive as JSON strings and are parsed separately.
                        // driverConfig becomes ConfigValueEntity, commonConfig becomes
                        // CommonValueEntity, and h5UrlConfig becomes a list of key/value entries.
                        mConfigLocalSource.setCommonValue(JSON.parseObject(configV2Entity.getCommonConfig(), CommonValueEntity.class));
                        List<ConfigEntity> config = JSON.parseArray(configV2Entity.getH5UrlConfig(), ConfigEntity.class);
                        for (ConfigEntity entity : config) {
                            // Only four keys are stored, and any other key is skipped. For
                            // example, entries with keys "about" and "faq" lead to a single
                            // saveAbout call. A key that appears twice is saved twice, in list
                            // order.
                            switch (entity.key) {
                                case "about":
                                    mConfigLocalSource.saveAbout(entity.value);
                                    break;
                                case "priceRules":
                                    mConfigLocalSource.savePriceRules(entity.value);
                                    break;
                                case "ruleExplain":
                                    mConfigLocalSource.saveRuleExplain(entity.value);
                                    break;
                                case "userAgreement":
                                    mConfigLocalSource.saveAgrees(entity.value);
                                    break;
                                default:
                                    break;

                            }
                        }
                    });
        }
        // Reached only when update is false. The local source answers, and no remote request is
        // made.
        return mConfigLocalSource.getV2Config(false);
    }

    @Override
    public ConfigValueEntity.CommonBean getCommonBean() {
        return mConfigLocalSource.getCommonBean();
    }

    @Override
    public ConfigValueEntity.LoginBean getLoginConfig() {
        return mConfigLocalSource.getLoginConfig();
    }

    @Override
    public ConfigValueEntity.DriverPayBean getDriverPayConfig() {
        return mConfigLocalSource.getDriverPayConfig();
    }

    @Override
    public ConfigValueEntity.HomeBean getHomeConfig() {
        return mConfigLocalSource.getHomeConfig();
    }

    @Override
    public ConfigValueEntity.SidebarBean getSideBarConfig() {
        return mConfigLocalSource.getSideBarConfig();
    }

    @Override
    public ConfigValueEntity.OrderRemind cloudOrderRemind() {
        return mConfigLocalSource.cloudOrderRemind();
    }

    @Override
    public ConfigValueEntity.FaceBean cloudFace() {
        return mConfigLocalSource.cloudFace();
    }

    @Override
    public Observable<String> getPrivacy() {
        return mConfigRemoteSource.getPrivacy();
    }

    @Override
    public Observable<List<OpenedEntity>> getOpenedCity() {
        return mConfigRemoteSource.getOpenedCity();
    }

    @Override
    public boolean isHttps() {
        return mConfigLocalSource.isHttps();
    }

    @Override
    public boolean isPrivacyNumber() {
        return mConfigLocalSource.isPrivacyNumber();
    }


    @Override
    public String getServiceTel() {
        return mConfigLocalSource.getServiceTel();
    }
}
