/*
 * Tests the login screen against the server, using the Screens helpers, with the server reset
 * before each test. loadConfig fetches the config the way the launch screen does and waits until
 * the login config is present. The tests cover form checks done locally before any request, the
 * server's answers and the ban dialog that dials the service line. They also cover the face check
 * run at login, the register, agreement and privacy pages, and the warning toast shown when the
 * app is left other than by an in-app action.
 */
package com.syrelio.driver.module.login;

import static com.syrelio.driver.module.account.Screens.closeAll;
import static com.syrelio.driver.module.account.Screens.login;
import static com.syrelio.driver.module.account.Screens.open;
import static com.syrelio.driver.module.account.Screens.page;
import static com.syrelio.driver.module.account.Screens.started;
import static com.syrelio.driver.module.account.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.security.rp.RPSDK;
import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.module.web.RegisterActivity;
import com.syrelio.driver.support.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    @Before
    public void setUp() {
        TestSupport.server().reset();
    }

    /**
     * Fetches the server's config as the launch screen does.
     */
    private static ConfigRepository loadConfig() {
        ConfigRepository config = Application.getAppComponent().configRepository();
        config.getV2Config(true).subscribe(loaded -> { }, error -> { });
        TestSupport.await(() -> config.getLoginConfig() != null);
        return config;
    }

    @Test
    public void formChecksThenServerAnswersThenBanDialogDialsService() {
        LoginActivity screen = open(LoginActivity.class, new Intent());
        // The login button starts disabled while the fields are empty.
        assertFalse(screen.findViewById(R.id.btn_login).isEnabled());
        login(screen, "", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login(screen, "12345678901", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login(screen, "13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Each bad form gets a toast and no dialog is ever shown, so these checks happen before
        // any request is sent.
        assertNull(ShadowDialog.getLatestDialog());

        login(screen, "13800000001", "654321");
        // The wrong-password answer comes from the server asynchronously, which is why this waits
        // instead of asserting at once.
        TestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(screen, "13800000001", "123456");
        started(screen, MainActivity.class);
        assertTrue(screen.isFinishing());

        LoginActivity again = open(LoginActivity.class, new Intent());
        // A new login screen fills in the phone number of the last successful login.
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_login_phone)).getText().toString());
        login(again, "13800000002", "123456");
        // The loading dialog comes first; the ban dialog is the one with a cancel button.
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.zlib_dialog_cancel) != null);
        Dialog ban = ShadowDialog.getLatestDialog();
        ban.findViewById(R.id.zlib_dialog_cancel).performClick();
        // Passing null to started accepts whatever was started next; here it must be a dial
        // intent.
        Intent dial = started(again, null);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }

    @Test
    public void faceCheckAtLoginLogsOutUnlessItPasses() {
        ConfigRepository config = loadConfig();
        ConfigValueEntity.CommonBean common = config.getCommonBean();
        // The first login reads the check for the default type, later ones for the driver's own.
        common.getFaceRecognition().getTaxi().setLogin(true);
        common.getFaceRecognition().getSpecial().setLogin(true);
        // Both flags are stored under "commonConfig" before the screen opens.
        Application.getAppComponent().sp().putObject("commonConfig", common);

        LoginActivity screen = open(LoginActivity.class, new Intent());
        EditText password = screen.findViewById(R.id.et_login_pwd);
        // No face check result is set, so the check does not pass: the password is cleared, the
        // driver is logged out and the screen stays open.
        login(screen, "13800000001", "123456");
        TestSupport.await(() -> password.getText().length() == 0);
        assertFalse(Application.getAppComponent().userRepository().isLogin());
        assertFalse(screen.isFinishing());

        // The face check's answer is broken: logged out too, with the network message.
        TestSupport.server().garble("driverV2/faceVerify");
        login(screen, "13800000001", "123456");
        TestSupport.await(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, password.getText().length());
        assertFalse(Application.getAppComponent().userRepository().isLogin());
        // Resetting the server makes the face check answer normally again for the next login.
        TestSupport.server().reset();

        // Setting a passing result for the next check lets this login go through to the main
        // screen.
        RPSDK.setNextResult(RPSDK.AUDIT.AUDIT_PASS);
        login(screen, "13800000001", "123456");
        started(screen, MainActivity.class);
        assertTrue(Application.getAppComponent().userRepository().isLogin());
    }

    @Test
    public void registerAgreementAndPrivacyOpenTheirPages() {
        loadConfig();
        LoginActivity screen = open(LoginActivity.class, new Intent());

        tap(screen, R.id.tv_register);
        // page joins the opened page's title and URL with a space.
        assertEquals("司机申请 " + ApiConfig.APP_DOMAIN
                + "/h5/agreement/yghlf743479e11e9bfbb00163e0c308d/select/business.yueyue",
                page(screen, RegisterActivity.class));
        tap(screen, R.id.tvUser);
        assertEquals("用户协议 " + ApiConfig.APP_DOMAIN + "/h5/serviceAgreement", page(screen, H5Activity.class));
        tap(screen, R.id.tvPrivacy);
        assertEquals("隐私协议 " + ApiConfig.APP_DOMAIN + "/h5/privacyPolicy", page(screen, H5Activity.class));
    }

    @Test
    public void leavingOtherThanByAnInAppActionWarns() {
        // setup() runs the screen through create, start and resume; pausing without an in-app
        // action then shows the warning toast.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        controller.pause();
        assertEquals("司机端已切换到后台运行，请注意账号安全", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        controller.resume();
        // Tapping forget-password counts as an in-app action, so the next pause shows no toast and
        // the count stays 1.
        tap(controller.get(), R.id.tv_login_forget);
        controller.pause();
        assertEquals(1, ShadowToast.shownToastCount());

        controller.resume();
        tap(controller.get(), R.id.tv_login_forget);
        // The home-key broadcast with reason "homekey" marks the leaving as not in-app even after
        // the forget tap, so the pause warns again and the count becomes 2.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause();
        assertEquals(2, ShadowToast.shownToastCount());
        controller.stop().destroy();
    }
}
