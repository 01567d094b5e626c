/*
 * Walks the launch flow screen by screen. After granting the permissions it builds LaunchActivity
 * from a launcher intent, then loops. Each pass idles the main looper, prints the screen's visible
 * texts, and clicks "同意" on a showing dialog. It then moves to the activity the screen started.
 * The loop ends when no activity starts within five seconds, because next then returns null.
 * collect and findText both walk the view tree depth first, but findText also looks at hidden
 * views.
 */
package com.syrelio.driver.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.support.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (README): the stub server, then LaunchActivity as the launcher intent opens it,
 * with the permissions granted; it agrees to a dialog that asks ("同意"), follows every screen
 * the app opens on its own and prints each one with its visible texts. Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * How long next waits for a screen to start another before it treats the screen as waiting for
     * the user.
     */
    private static final long WAIT_FOR_NEXT_SCREEN_MILLIS = 5_000;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void start() {
        // Granted up front, so the app's permission checks pass without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        Activity screen = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        while (screen != null) {
            // Runs the work the screen posted, so the printed texts and any dialog are current.
            shadowOf(Looper.getMainLooper()).idle();
            print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            // The latest dialog can be one already dismissed, hence the isShowing check.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("dialog", dialog.getWindow().getDecorView());
                TextView agree = findText(dialog.getWindow().getDecorView(), "同意");
                if (agree != null) {
                    // The click can start the next screen; next picks it up below.
                    agree.performClick();
                }
            }
            screen = next(screen);
        }
    }

    /**
     * The screen the app opens next on its own, or null when it waits for the user.
     */
    private static Activity next(Activity from) {
        try {
            // peek leaves the intent in place. On timeout await throws AssertionError, which here
            // means no screen followed.
            TestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null,
                    WAIT_FOR_NEXT_SCREEN_MILLIS);
        } catch (AssertionError waitsForUser) {
            return null;
        }
        // Taking the intent consumes it, so the same start is not built twice.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>)
                    Class.forName(intent.getComponent().getClassName());
            // setup drives the new activity through create, start and resume before it is printed.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + title + " ==");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out of the printout.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static TextView findText(View view, String text) {
        // Only an exact match counts: "同意" does not match a label that merely contains it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
