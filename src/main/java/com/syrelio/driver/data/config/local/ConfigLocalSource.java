/*
 * Keeps configuration values in the SP key-value store and reads them back. Text values such as
 * the about text and price rules are saved under fixed keys. The sections of a ConfigValueEntity
 * are stored as separate objects, so each can be read on its own. cloudOrderRemind and cloudFace
 * read a stored section and pick the entry for the service type that AppConfig reports, checked in
 * the order taxi, express, special, carpool. A value must be saved before it can be read. Until
 * then the string getters return an empty string and the flags return false.
 */
package com.syrelio.driver.data.config.local;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.data.config.ConfigSource;
import com.syrelio.driver.data.entity.CommonValueEntity;
import com.syrelio.driver.data.entity.ConfigV2Entity;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.entity.OpenedEntity;
import com.syrelio.driver.data.entity.QueueCityEntity;
import com.syrelio.driver.data.entity.privateNumberEntity;
import com.zenmevex.utils.SP;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ConfigLocalSource implements ConfigSource {
  /**
   * These keys are shared by each save method and its getter, so a rename must change both sides
   * or stored values stop being found.
   */
  private static final String ABOUT = "about";
  private static final String PRICE_RULES = "priceRules";
  private static final String RULE_EXPLAIN = "ruleExplain";
  private static final String AGREES = "agrees";
  private SP mSP;

  @Inject
  public ConfigLocalSource(SP sp) {
    mSP = sp;
  }

  @Override
  public Observable<GovernEntity> getGovern() {
    return null;
  }

  @Override
  public Observable<List<QueueCityEntity>> getCityList() {
    return null;
  }

  @Override
  public Observable<String> removePayCache(String payId) {
    return null;
  }

  @Override
  public Observable<String> payCallback(String payId) {
    return null;
  }

  public void saveAbout(String about) {
    mSP.putString(ABOUT, about);
  }

  public void savePriceRules(String priceRules) {
    mSP.putString(PRICE_RULES, priceRules);
  }

  public void saveRuleExplain(String ruleExplain) {
    mSP.putString(RULE_EXPLAIN, ruleExplain);
  }

  public void saveAgrees(String agrees) {
    mSP.putString(AGREES, agrees);
  }

  @Override
  public Observable<privateNumberEntity> getPrivateNumber(String orderUuid, String callerPhone) {
    return null;
  }

  @Override
  public String getAbout() {
    return mSP.getString(ABOUT, "");
  }

  @Override
  public String getPriceRules() {
    return mSP.getString(PRICE_RULES, "");
  }

  @Override
  public String getRuleExplain() {
    return mSP.getString(RULE_EXPLAIN, "");
  }

  @Override
  public String getAgrees() {
    return mSP.getString(AGREES, "");
  }

  /**
   * Splits the config into six sections and stores each under its own key, so a getter such as
   * getHomeConfig reads one section without loading the rest. The key strings here must match
   * those used in the getters. value must not be null, because its getters are called straight
   * away.
   */
  public void setConfigValue(ConfigValueEntity value) {
    ConfigValueEntity.CommonBean common = value.getCommon();
    ConfigValueEntity.LoginBean login = value.getLogin();
    ConfigValueEntity.DriverPayBean driverPay = value.getDriverPay();
    ConfigValueEntity.HomeBean home = value.getHome();
    ConfigValueEntity.SidebarBean side = value.getSidebar();
    ConfigValueEntity.OrderBean order = value.getOrder();

    mSP.putObject("commonConfig", common);
    mSP.putObject("loginConfig", login);
    mSP.putObject("driverPayConfig", driverPay);
    mSP.putObject("homeConfig", home);
    mSP.putObject("sideConfig", side);
    mSP.putObject("orderConfig", order);
  }

  /**
   * Stores the two flags that isHttps and isPrivacyNumber read back; both read as false until this
   * has run.
   */
  public void setCommonValue(CommonValueEntity value) {
    mSP.putBoolean("isHttps", value.isHttps());
    mSP.putBoolean("isPrivacyNumber", value.isPrivacyNumber());
  }

  @Override
  public ConfigValueEntity.CommonBean getCommonBean() {
    return mSP.getObject("commonConfig", ConfigValueEntity.CommonBean.class);
  }

  @Override
  public ConfigValueEntity.LoginBean getLoginConfig() {
    return mSP.getObject("loginConfig", ConfigValueEntity.LoginBean.class);
  }

  @Override
  public ConfigValueEntity.DriverPayBean getDriverPayConfig() {
    return mSP.getObject("driverPayConfig", ConfigValueEntity.DriverPayBean.class);
  }

  @Override
  public ConfigValueEntity.HomeBean getHomeConfig() {
    return mSP.getObject("homeConfig", ConfigValueEntity.HomeBean.class);
  }

  @Override
  public ConfigValueEntity.SidebarBean getSideBarConfig() {
    return mSP.getObject("sideConfig", ConfigValueEntity.SidebarBean.class);
  }

  /**
   * Returns the remind setting for the current service type from the stored order section. It
   * returns null when no order section is stored or when none of the four type checks is true. The
   * checks stop at the first true one, so if isTaxi() is true, the taxi entry is returned even
   * when a later check would also be true.
   */
  @Override
  public ConfigValueEntity.OrderRemind cloudOrderRemind() {
    ConfigValueEntity.OrderBean order =
        mSP.getObject("orderConfig", ConfigValueEntity.OrderBean.class);
    if (order != null) {
      if (AppConfig.isTaxi()) {
        return order.getRemindType().getTaxi();
      } else if (AppConfig.isExpress()) {
        return order.getRemindType().getExpress();
      } else if (AppConfig.isSpecial()) {
        return order.getRemindType().getSpecial();
      } else if (AppConfig.isCarpool()) {
        return order.getRemindType().getJoin();
      }
    }
    return null;
  }

  @Override
  public ConfigValueEntity.FaceBean cloudFace() {
    // Reads the common section through getCommonBean, so this returns null until setConfigValue
    // has stored that section.
    ConfigValueEntity.CommonBean common = getCommonBean();
    if (common == null) {
      return null;
    }
    ConfigValueEntity.FaceRecognitionBean face = common.getFaceRecognition();
    if (face != null) {
      if (AppConfig.isTaxi()) {
        return face.getTaxi();
      } else if (AppConfig.isExpress()) {
        return face.getExpress();
      } else if (AppConfig.isSpecial()) {
        return face.getSpecial();
      } else if (AppConfig.isCarpool()) {
        return face.getJoin();
      }
    }
    return null;
  }

  @Override
  public boolean isHttps() {
    return mSP.getBoolean("isHttps", false);
  }

  @Override
  public boolean isPrivacyNumber() {
    return mSP.getBoolean("isPrivacyNumber", false);
  }

  /**
   * No method in this class writes the "serviceTel" key; when it is absent, this returns an empty
   * string.
   */
  @Override
  public String getServiceTel() {
    return mSP.getString("serviceTel", "");
  }

  @Override
  public Observable<ConfigV2Entity> getV2Config(boolean isForce) {
    return null;
  }

  @Override
  public Observable<String> getPrivacy() {
    return null;
  }

  @Override
  public Observable<List<OpenedEntity>> getOpenedCity() {
    return null;
  }
}
