/*
 * Drives the login, identity, code and new password screens through Screens helpers, opening each
 * screen from the intent the previous one started so its extras carry over. One test covers a
 * first login, the resend countdown and a refused resend. The other covers a wrong code followed
 * by the right one. Both finish by logging in with the new password; the second also checks that
 * the old one is refused.
 */
package com.syrelio.driver.module.account;

import static com.syrelio.driver.module.account.Screens.closeAll;
import static com.syrelio.driver.module.account.Screens.login;
import static com.syrelio.driver.module.account.Screens.open;
import static com.syrelio.driver.module.account.Screens.started;
import static com.syrelio.driver.module.account.Screens.tap;
import static com.syrelio.driver.module.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.account.code.CodeActivity;
import com.syrelio.driver.module.account.identity.IdentityActivity;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.stubserver.StubServer;
import com.syrelio.driver.support.TestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Identity check, SMS code and new password, reached from a first login and from "忘记密码".
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordChainTest {

    /**
     * The same shared server, kept so the tests can read the SMS code it sent.
     */
    private StubServer mServer;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @After
    public void closeScreens() {
        // Destroys every screen a test opened, so none stays registered for the next test.
        closeAll();
    }

    @Before
    public void setUp() {
        mServer = TestSupport.server();
        // Reset before every test instead of once per class, since the second test changes a
        // password on the server.
        mServer.reset();
    }

    @Test
    public void firstLoginGoesThroughIdentityCodeAndNewPassword() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // This account goes to the identity screen instead of the main screen, with ISFIRSTLOGIN
        // set to true.
        login(login, "13800000003", "888888");
        Intent identityIntent = started(login, IdentityActivity.class);
        assertTrue(identityIntent.getBooleanExtra("ISFIRSTLOGIN", false));

        IdentityActivity identity = open(IdentityActivity.class, identityIntent);
        // In first-login mode the identity screen shows its first-login title.
        assertEquals("首次登录", ((TextView) identity.findViewById(R.id.tv_title)).getText().toString());
        type(identity, R.id.et_id_card, "44030119900202567X");
        tap(identity, R.id.btn_next);
        CodeActivity code = open(CodeActivity.class, started(identity, CodeActivity.class));
        TextView resend = code.findViewById(R.id.tv_resend);
        // The code screen sends an SMS on open; the wait ends once the notice names the phone it
        // went to.
        TestSupport.await(() -> "验证码已发送至13800000003".equals(((TextView) code.findViewById(R.id.tv_notice)).getText().toString()));
        // Right after sending, resend is disabled and shows a 60 second countdown.
        assertEquals("60秒后重新发送", resend.getText().toString());
        assertFalse(resend.isEnabled());
        // Moving the main looper clock 61 seconds runs the countdown out and re-enables resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", resend.getText().toString());
        tap(code, R.id.tv_resend);
        // The server refuses a resend this soon, and the screen shows its error toast.
        TestSupport.await(() -> "验证码发送过于频繁，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog from the resend is closed after the error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Typing the server's code is enough to send it; no button is tapped, and the new password
        // screen starts.
        type(code, R.id.code_input, mServer.smsCode("13800000003"));
        NewPwdActivity newPwd = open(NewPwdActivity.class, started(code, NewPwdActivity.class));
        type(newPwd, R.id.et_new_pwd, "abc12345");
        type(newPwd, R.id.et_confirm_pwd, "abc12345");
        tap(newPwd, R.id.btn_confirm);
        // Finishing the new password screen also finishes the code and identity screens and clears
        // the login screen's password field.
        TestSupport.await(newPwd::isFinishing);
        assertTrue(code.isFinishing());
        assertTrue(identity.isFinishing());
        assertEquals("", ((TextView) login.findViewById(R.id.et_login_pwd)).getText().toString());

        login(login, "13800000003", "abc12345");
        // The new password is accepted and the main screen starts.
        started(login, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsChangedOnTheServer() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The phone typed before tapping the forgot-password link is passed on and prefilled on
        // the identity screen.
        type(login, R.id.et_login_phone, "13800000001");
        tap(login, R.id.tv_login_forget);
        Intent identityIntent = started(login, IdentityActivity.class);
        // The default of true here means the false result can only come from the extra itself.
        assertFalse(identityIntent.getBooleanExtra("ISFIRSTLOGIN", true));
        IdentityActivity identity = open(IdentityActivity.class, identityIntent);
        assertEquals("13800000001", ((TextView) identity.findViewById(R.id.et_phone)).getText().toString());
        type(identity, R.id.et_id_card, "440301198001011234");
        tap(identity, R.id.btn_next);
        CodeActivity code = open(CodeActivity.class, started(identity, CodeActivity.class));
        // Waits for the server to record the code before reading it.
        TestSupport.await(() -> mServer.smsCode("13800000001") != null);
        String sent = mServer.smsCode("13800000001");
        // Changes only the first digit, keeping the length: "123456" becomes "023456" and "012345"
        // becomes "112345", so the code is always wrong.
        type(code, R.id.code_input, (sent.startsWith("0") ? "1" : "0") + sent.substring(1));
        // A wrong code only gives an error toast; the screen stays and accepts another try.
        TestSupport.await(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog is gone, so the driver can type the code again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The right code is sent as soon as it is typed and opens the new password screen.
        type(code, R.id.code_input, sent);
        NewPwdActivity newPwd = open(NewPwdActivity.class, started(code, NewPwdActivity.class));
        type(newPwd, R.id.et_new_pwd, "newpass66");
        type(newPwd, R.id.et_confirm_pwd, "newpass66");
        tap(newPwd, R.id.btn_confirm);
        TestSupport.await(newPwd::isFinishing);

        login(login, "13800000001", "123456");
        // The old password is now refused, which proves the change reached the server.
        TestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        login(login, "13800000001", "newpass66");
        started(login, MainActivity.class);
    }
}
