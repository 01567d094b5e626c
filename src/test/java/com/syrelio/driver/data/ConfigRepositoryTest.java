/*
 * Checks that one blocking V2 config fetch fills the flags and values the repository caches, and
 * that the service phone number stays empty until a driver logs in. The driver type is set to
 * special before the fetch, and the assertions then read the special pay switch.
 */
package com.syrelio.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.encode.RandomUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigRepositoryTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void v2ConfigFillsTheCachedConfig() {
        ConfigRepository config = Application.getAppComponent().configRepository();
        UserRepository user = Application.getAppComponent().userRepository();
        AppConfig.setDriverType(DriverType.SPECIAL);
        // Nothing is cached before the first fetch.
        assertEquals(null, config.cloudFace());

        // Blocks until the first config result arrives, so the reads below see the cached values.
        config.getV2Config(true).toBlocking().first();
        assertTrue(config.cloudFace().isResetPassword());
        assertFalse(config.cloudFace().isLogin());
        assertTrue(config.getLoginConfig().isDriverRegister());
        assertTrue(config.getCommonBean().isScreenshots());
        assertTrue(config.getDriverPayConfig().getSpecial().isOn());
        assertEquals("/h5/priceRules", config.getPriceRules());
        assertTrue(config.isPrivacyNumber());

        // Empty after the config fetch alone; the next lines show that a login is what fills it.
        assertEquals("", config.getServiceTel());
        user.reqLogin(RandomUtil.RandomEncrypt("13800000001"), RandomUtil.RandomEncrypt("123456")).toBlocking().first();
        assertEquals("4008001234", config.getServiceTel());
    }
}
