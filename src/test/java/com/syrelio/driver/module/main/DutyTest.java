/*
 * Drives the duty panel on the main screen against the stub server, logged in as the seeded
 * express driver. The driver goes on duty through the recording consent dialog, then off duty. The
 * server is then set on duty behind the screen's back, so a pause and resume must read the state
 * again. Each step waits for the panel's label to change, then checks the status the server stored
 * through the same duty repository the app uses.
 */
package com.syrelio.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.support.TestSupport;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DutyTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        // Resetting before every test keeps one test's duty changes on the shared server from
        // reaching the next.
        TestSupport.server().reset();
    }

    @Test
    public void goesOnDutyAfterConsentThenOffAndReadsTheStateBackOnResume() {
        MainTests.login(MainTests.EXPRESS);
        // The runtime grant alone is not enough for the consent path; the manifest's requested
        // list is also changed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // Robolectric's package manager grants the app what its manifest asks for, so the
        // microphone leaves that list until it is granted in the system settings, below.
        String[] asked = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).requestedPermissions;
        // indexOf gives -1 if the manifest did not request the microphone, which would make the
        // next line throw.
        int microphone = Arrays.asList(asked).indexOf("android.permission.RECORD_AUDIO");
        // Blanking the entry in place, rather than removing it, keeps the array's length and slot
        // so the same index can be restored once the panel has loaded.
        asked[microphone] = "";
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ServiceController<SocketService> socket = MainTests.startSocket();
        MainActivity activity = controller.get();
        TextView onDuty = activity.findViewById(R.id.tv_on_duty);
        TextView offDuty = activity.findViewById(R.id.tv_off_duty);
        // This is the app component's own repository, so its cached isWork value is the one the
        // panel filled.
        DutyRepository duty = Application.getAppComponent().dutyRepository();
        // The panel reads the duty state once the socket has started; its answer must land before the tap.
        TestSupport.await(() -> duty.isWork() != null);
        // Restored before the tap, so the consent dialog and going on duty see the microphone
        // requested again.
        asked[microphone] = "android.permission.RECORD_AUDIO";

        onDuty.performClick();
        // The confirm button lives in the dialog the tap opened, reached as the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recording_confirm).performClick();
        TestSupport.await(() -> "听单中".contentEquals(onDuty.getText()));
        // The server reports "2" once the driver is on duty and "1" once off duty, as the next
        // check shows.
        assertEquals("2", duty.reqDutyStatus(true).toBlocking().first());

        offDuty.performClick();
        TestSupport.await(() -> "出车".contentEquals(onDuty.getText()));
        assertEquals("1", duty.reqDutyStatus(true).toBlocking().first());

        // Puts the driver on duty directly through the repository, with a position and city,
        // leaving the panel's label on its off-duty text.
        duty.reqOnDuty(114.0579, 22.5431, "深圳市").toBlocking().first();
        // Only the resume makes the panel read the state again, so the label turning to its
        // on-duty text proves that re-read.
        controller.pause().resume();
        TestSupport.await(() -> "听单中".contentEquals(onDuty.getText()));
        controller.destroy();
        // The socket service is destroyed after the activity that started it.
        socket.destroy();
    }
}
