/*
 * Logs a driver in and loads the config, waits for both to land, then resets the test server again
 * before opening the wallet screen. The test then expects the wallet to start the login screen,
 * the user repository to report logged out and a toast to have been shown.
 */
package com.syrelio.driver.common;

import static com.syrelio.driver.module.account.Screens.started;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.encode.RandomUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    @BeforeClass
    public static void startServer() {
        // Fetches the shared test server once for the class, as the other test classes here do.
        TestSupport.server();
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLogsTheDriverOutToTheLoginScreen() {
        TestSupport.server().reset();
        UserRepository user = Application.getAppComponent().userRepository();
        // Phone and password go through RandomUtil, the encoding the app applies before sending
        // them.
        user.reqLogin(RandomUtil.RandomEncrypt("13800000001"), RandomUtil.RandomEncrypt("123456"))
                .subscribe(driver -> { }, error -> { });
        Application.getAppComponent().configRepository().getV2Config(true).subscribe(config -> { }, error -> { });
        // The two subscriptions may finish later, so the test polls until the login and the side
        // bar config are both present.
        TestSupport.await(() -> user.isLogin()
                && Application.getAppComponent().configRepository().getSideBarConfig() != null);
        // Reset only after login and config are in place, so the wallet opens with the session the
        // app already holds.
        TestSupport.server().reset();

        ActivityController<MyWalletActivity> wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup();
        // Waits for the wallet screen to start another screen and checks it is the login screen.
        started(wallet.get(), LoginActivity.class);
        assertFalse(user.isLogin());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        wallet.destroy();
    }
}
