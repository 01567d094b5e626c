/*
 * Tests the launch screen's privacy dialog, its permission check and its links. Before each test
 * the server is reset and every permission the launch asks for is granted. privacyDialog returns
 * the latest dialog only while it is showing. Declining finishes the app without starting
 * anything, while agreeing stores the choice, loads the login config and routes to the guide. A
 * refused permission shows an error dialog that finishes the screen once confirmed, and the two
 * links in the dialog text open the server's agreement and policy pages.
 */
package com.syrelio.driver.module.launch;

import static com.syrelio.driver.module.account.Screens.closeAll;
import static com.syrelio.driver.module.account.Screens.open;
import static com.syrelio.driver.module.account.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.support.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    @Before
    public void grantPermissions() {
        TestSupport.server().reset();
        // With everything granted, only the test that calls denyPermissions takes the refusal
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /**
     * This returns null both when no dialog exists and when the latest one has been dismissed, so
     * assertNull can check that no dialog is showing.
     */
    private static Dialog privacyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void declineClosesTheAppAgreeLoadsTheConfigAndTheDialogIsNotAskedAgain() {
        LaunchActivity launch = open(LaunchActivity.class, new Intent());
        // The storage permission that the launch requires is granted only to targets below 33.
        assertEquals(30, launch.getApplicationInfo().targetSdkVersion);
        privacyDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(launch.isFinishing());
        // Declining starts nothing: the screen finishes with no next activity.
        assertNull(shadowOf(launch).getNextStartedActivity());

        launch = open(LaunchActivity.class, new Intent());
        privacyDialog().findViewById(R.id.tv_confirm).performClick();
        started(launch, GuideActivity.class);
        // Agreeing stores false under "firstPrivacy", where true is the default when nothing is
        // stored; this stored value keeps the dialog from showing on later launches.
        assertFalse(Application.getAppComponent().sp().getBoolean("firstPrivacy", true));
        assertNotNull(Application.getAppComponent().configRepository().getLoginConfig());

        // Resetting ShadowDialog stops privacyDialog from returning the dialog left over from the
        // earlier launch.
        ShadowDialog.reset();
        launch = open(LaunchActivity.class, new Intent());
        assertNull(privacyDialog());
        started(launch, GuideActivity.class);
    }

    @Test
    public void refusedPermissionsExitOnceTheErrorIsConfirmed() {
        // Only CAMERA is denied, so exactly one permission in the request comes back refused.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        LaunchActivity launch = open(LaunchActivity.class, new Intent());
        privacyDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(launch).getLastRequestedPermission();
        // The shadow records the request but does not answer it, so the result is delivered by
        // hand with a single DENIED entry.
        launch.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal alone does not finish the screen; the error dialog's confirm posts the
        // finish, which is why the looper is idled before the check.
        assertFalse(launch.isFinishing());
        privacyDialog().findViewById(R.id.zlib_alert_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launch.isFinishing());
    }

    @Test
    public void privacyLinksOpenTheAgreementAndThePolicyFromTheServer() {
        LaunchActivity launch = open(LaunchActivity.class, new Intent());
        Spanned content = (Spanned) ((TextView) privacyDialog().findViewById(R.id.tv_content)).getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        String[] pages = {"/h5/serviceAgreement", "/h5/privacyPolicy"};
        // The loop expects the spans in text order, agreement first and policy second, and the
        // count is checked only after every present link has been followed.
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(null);
            H5Activity page = open(H5Activity.class, started(launch, H5Activity.class));
            WebView web = page.findViewById(R.id.web_view);
            assertEquals(TestSupport.server().apiDomain() + pages[i], shadowOf(web).getLastLoadedUrl());
        }
        assertEquals(2, links.length);
    }
}
