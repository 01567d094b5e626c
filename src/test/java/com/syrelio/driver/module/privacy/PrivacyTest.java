/*
 * Opens the privacy screens directly through Screens.open and checks where each of their links
 * leads. The user and privacy agreements on PrivacyActivity, and the recording policy on
 * RecordingActivity, must each start H5Activity. Screens.page returns that screen's title and its
 * ApiConfig.APP_DOMAIN address as one string, which the test compares. The test then writes a
 * small PNG into the app's cache directory and opens BigImageActivity on its path. It waits for
 * the image to load and checks that a tap on the layout finishes the screen.
 */
package com.syrelio.driver.module.privacy;

import static com.syrelio.driver.module.account.Screens.closeAll;
import static com.syrelio.driver.module.account.Screens.open;
import static com.syrelio.driver.module.account.Screens.page;
import static com.syrelio.driver.module.account.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.module.other.BigImageActivity;
import com.syrelio.driver.module.other.RecordingActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.support.TestSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @BeforeClass
    public static void startServer() {
        // Starts the server once for the class.
        TestSupport.server();
    }

    @After
    public void closeScreens() {
        // Closes every screen opened through Screens after each test.
        closeAll();
    }

    @Test
    public void agreementsAndRecordingNoticeOpenTheirPoliciesAndBigImageClosesOnTap() throws IOException {
        PrivacyActivity privacy = open(PrivacyActivity.class, new Intent());
        tap(privacy, R.id.llUser);
        assertEquals("用户协议 " + ApiConfig.APP_DOMAIN + "/h5/serviceAgreement", page(privacy, H5Activity.class));
        tap(privacy, R.id.llPrivacy);
        assertEquals("隐私协议 " + ApiConfig.APP_DOMAIN + "/h5/privacyPolicy", page(privacy, H5Activity.class));

        RecordingActivity recording = open(RecordingActivity.class, new Intent());
        // The recording notice must mention trip recording before its policy link is followed.
        assertTrue(((TextView) recording.findViewById(R.id.tvIndex0)).getText().toString().contains("行程录音"));
        tap(recording, R.id.tvWeb);
        assertEquals("录音信息收集及隐私保护协议 " + ApiConfig.APP_DOMAIN + "/h5/recordingPolicy",
                page(recording, H5Activity.class));

        // Writes an 8 by 8 bitmap as a PNG; try-with-resources closes the stream before the screen
        // reads the file.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen takes the image file's path from the "path" extra.
        BigImageActivity big = open(BigImageActivity.class, new Intent().putExtra("path", image.getPath()));
        ImageView view = big.findViewById(R.id.ivBig);
        // The drawable is set only once the image has loaded, so the test polls for it.
        TestSupport.await(() -> view.getDrawable() != null);
        assertNotNull(view.getDrawable());
        tap(big, R.id.layout);
        // One tap on the layout finishes the screen.
        assertTrue(big.isFinishing());
    }
}
