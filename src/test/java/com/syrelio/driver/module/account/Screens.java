package com.syrelio.driver.module.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.support.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives screens as a user would: opens, types, taps, follows the screens they start, and
 * closes them after the test.
 */
public final class Screens {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the screen through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Kept, so closeAll can destroy it.
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Destroys every screen opened here, so none stays registered on a bus or for broadcasts in
     * later tests. Call it from an @After.
     */
    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            // Steps the lifecycle down in the order the system would.
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        // Runs what destroying posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps the view, then lets the main looper run (ButterKnife re-arms its clicks there).
     */
    public static void tap(Activity activity, int id) {
        // Runs the click synchronously; its work may post to the looper.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void login(LoginActivity screen, String phone, String password) {
        type(screen, R.id.et_login_phone, phone);
        type(screen, R.id.et_login_pwd, password);
        tap(screen, R.id.btn_login);
    }

    /**
     * Waits until the activity starts another screen, checks it is the expected one (if named) and
     * returns its intent.
     */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        // Waits, since the start may follow an asynchronous reply. Peeking leaves the intent in
        // place.
        TestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Consumes the intent, so a second call waits for the next start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // With null, any screen is accepted.
        if (screen != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /**
     * Opens the web screen that the activity starts and returns the title it shows and the URL it
     * loads, joined by a space.
     */
    public static String page(Activity from, Class<? extends H5Activity> screen) {
        // Opened through open, so closeAll destroys it too.
        H5Activity web = open(screen, started(from, screen));
        return ((TextView) web.findViewById(R.id.tv_title)).getText() + " "
                + shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }
}
