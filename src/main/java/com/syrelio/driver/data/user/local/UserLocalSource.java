package com.syrelio.driver.data.user.local;

import android.text.TextUtils;

import com.syrelio.driver.data.entity.DriverEntity;
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.SP;

import javax.inject.Inject;

/**
 * The signed-in driver kept in SP: token, driver, the driver of the last login answer (also
 * before a first login is finished), the last account typed in and the speech volume.
 */
public class UserLocalSource {
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_DRIVER = "driver";
    private static final String KEY_TEMP_DRIVER = "tempDriver";
    private static final String KEY_SYSTEM_VOLUME = "systemVolume";
    // read by ConfigLocalSource.getServiceTel
    private static final String KEY_SERVICE_TEL = "serviceTel";

    private final SP mSP;

    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    public void saveAccount(String account) {
        mSP.putString(KEY_ACCOUNT, account);
    }

    public String getAccount() {
        return mSP.getString(KEY_ACCOUNT, "");
    }

    /**
     * Signs the driver in: the token (where RetrofitRequestTool reads it) and the driver.
     */
    public void saveLogin(DriverEntity driver) {
        // A null driver throws here, before the token or anything else is written.
        RetrofitRequestTool.saveToken(mSP, driver.token);
        saveDriver(driver);
    }

    public void saveDriver(DriverEntity driver) {
        mSP.putObject(KEY_DRIVER, driver);
        // Copied to a plain string key for ConfigLocalSource.getServiceTel; every saveDriver
        // overwrites it.
        mSP.putString(KEY_SERVICE_TEL, driver.serviceTel);
    }

    public DriverEntity getDriver() {
        return mSP.getObject(KEY_DRIVER, DriverEntity.class);
    }

    public void saveTempDriver(DriverEntity driver) {
        // Does not touch the token, so saving a temp driver never changes isLogin().
        mSP.putObject(KEY_TEMP_DRIVER, driver);
    }

    public DriverEntity getTempDriver() {
        return mSP.getObject(KEY_TEMP_DRIVER, DriverEntity.class);
    }

    public void setSystemVolumeSize(int percent) {
        mSP.putInt(KEY_SYSTEM_VOLUME, percent);
    }

    /**
     * The speech volume in percent; full until set.
     */
    public int getSystemVolumeSize() {
        return mSP.getInt(KEY_SYSTEM_VOLUME, 100);
    }

    public boolean isLogin() {
        // Login state rests on the token alone; a stored driver without a token counts as logged
        // out.
        return !TextUtils.isEmpty(RetrofitRequestTool.getToken(mSP));
    }

    /**
     * Only the token and the driver are removed; account, temp driver, volume and service number
     * stay.
     */
    public void logout() {
        mSP.remove(RetrofitRequestTool.KEY_TOKEN);
        mSP.remove(KEY_DRIVER);
    }
}
