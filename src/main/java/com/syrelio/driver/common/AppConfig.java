package com.syrelio.driver.common;

import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.data.entity.ConfigValueEntity;

/**
 * The driver's service type (kept in SP, so it lasts across starts) and the switches that depend
 * on this build or on the cached config.
 */
public class AppConfig {

    /**
     * Key of the driver type in the SP store.
     */
    private static final String DRIVER_TYPE = "driverType";

    /**
     * With nothing stored yet, the driver counts as TAXI.
     */
    public static int getDriverType() {
        return Application.getAppComponent().sp().getInt(DRIVER_TYPE, DriverType.TAXI);
    }

    /**
     * Stored, so the type survives restarts. All the is* checks re-read it.
     */
    public static void setDriverType(int driverType) {
        Application.getAppComponent().sp().putInt(DRIVER_TYPE, driverType);
    }

    public static boolean isTaxi() {
        return getDriverType() == DriverType.TAXI;
    }

    public static boolean isSpecial() {
        return getDriverType() == DriverType.SPECIAL;
    }

    public static boolean isExpress() {
        return getDriverType() == DriverType.EXPRESS;
    }

    public static boolean isCarpool() {
        return getDriverType() == DriverType.CARPOOL;
    }

    /**
     * The order-listening settings show when the config offers this driver type a listening
     * option.
     */
    public static boolean isShowListenerOrderSetting() {
        // A null remind means no cached config, and the settings stay hidden.
        ConfigValueEntity.OrderRemind remind =
                Application.getAppComponent().configRepository().cloudOrderRemind();
        return remind != null && (remind.isRejectStationOrder() || remind.isSameWayModel());
    }

    /**
     * This build enters the login password on its own keyboard.
     */
    public static boolean needSecKeyBoard() {
        // Always true for this build.
        return true;
    }
}
