/*
 * Walks the launch screen's routing across three launches that share stored state. The first
 * launch shows the privacy dialog, agreeing leads to the guide, and finishing the guide leads to
 * login. The second launch skips both the guide and the dialog and goes straight to login, and
 * after a login through the user repository the third launch goes to the main screen. The server
 * is reset at the start of the test, and every permission the launch may ask for is granted first,
 * so no prompt interrupts the routing.
 */
package com.syrelio.driver.module.guide;

import static com.syrelio.driver.module.account.Screens.closeAll;
import static com.syrelio.driver.module.account.Screens.open;
import static com.syrelio.driver.module.account.Screens.started;
import static com.syrelio.driver.module.account.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.encode.RandomUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    @Test
    public void guideShowsUntilFinishedOnceThenLaunchGoesToLoginOrMain() {
        TestSupport.server().reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        LaunchActivity launch = open(LaunchActivity.class, new Intent());
        // Accepting the privacy dialog is what lets the launch go on to the guide.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        GuideActivity guide = open(GuideActivity.class, started(launch, GuideActivity.class));
        tap(guide, R.id.btn_guide_start);
        // Finishing the guide starts the login screen rather than the main screen, because no one
        // is signed in yet.
        started(guide, LoginActivity.class);

        launch = open(LaunchActivity.class, new Intent());
        // The guide is shown only once: this launch goes straight to login.
        started(launch, LoginActivity.class);

        UserRepository user = Application.getAppComponent().userRepository();
        // The login result is neither awaited nor checked here; the next launch going to the main
        // screen is what shows the login took effect.
        user.reqLogin(RandomUtil.RandomEncrypt("13800000001"), RandomUtil.RandomEncrypt("123456"))
                .subscribe(driver -> { }, error -> { });
        launch = open(LaunchActivity.class, new Intent());
        started(launch, MainActivity.class);
    }
}
