/*
 * Covers what the push socket brings to the main screen for the express driver. The first test
 * goes on duty, and the server then offers its open order in a pop-up; grabbing that order takes
 * the pager back to the centre tab. It then cuts the network and shows the connecting state, and
 * finally pushes an account ban whose dialog logs the driver out. The second test closes the
 * pop-up, goes off duty and back on, and checks that the next push is a new order rather than the
 * closed one. In both tests, the socket must be connected and the duty state read before the first
 * tap.
 */
package com.syrelio.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.stubserver.StubServer;
import com.syrelio.driver.support.TestSupport;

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
public class PushTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        TestSupport.server().reset();
    }

    @Test
    public void pushedOrderOpensThePopupToGrabLostNetworkShowsAndABanLogsOut() {
        // The same shared server the class set up, kept here to check connections and to send
        // pushes.
        StubServer server = TestSupport.server();
        MainTests.login(MainTests.EXPRESS);
        // Granting the microphone lets the consent dialog's confirm go straight on to going on
        // duty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The socket must be running and listed before the panel looks for it.
        ServiceController<SocketService> socket = MainTests.startSocket();
        MainActivity activity = controller.get();
        TextView onDuty = activity.findViewById(R.id.tv_on_duty);
        // Both waits matter: a tap before the socket connects or before the duty state is read
        // would not reach the server's order offer.
        TestSupport.await(() -> server.isConnected(MainTests.EXPRESS));
        TestSupport.await(() -> Application.getAppComponent().dutyRepository().isWork() != null);

        // Going on duty makes the server offer its open order over the socket.
        onDuty.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recording_confirm).performClick();
        // The pop-up is the first activity the main screen starts after going on duty.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent popup = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPopupActivity.class.getName(), popup.getComponent().getClassName());
        // The pop-up is built from the exact intent the main screen sent, so it carries that
        // order's extras.
        ActivityController<OrderPopupActivity> order =
                Robolectric.buildActivity(OrderPopupActivity.class, popup).setup();
        TextView start = order.get().findViewById(R.id.tv_popup_start);
        TestSupport.await(() -> "深圳北站".contentEquals(start.getText()));
        // Grabbing it takes the main screen back to its centre tab.
        ViewPager pager = activity.findViewById(R.id.vp_main);
        // Moves off the centre tab first, so the return to index 1 is caused by the grab.
        pager.setCurrentItem(2);
        order.get().findViewById(R.id.tv_popup_take).performClick();
        // Waits for both effects of the grab together: the pop-up finishes and the pager is back
        // on the centre tab.
        TestSupport.await(() -> order.get().isFinishing() && pager.getCurrentItem() == 1);
        order.destroy();

        // With no active network and the connectivity broadcast sent, the panel shows its
        // connecting label and the home page shows its network notice.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.await(() -> "连接中".contentEquals(onDuty.getText()));
        assertEquals(View.VISIBLE, MainTests.page(activity, HomeFragment.class)
                .findViewById(R.id.tv_network_notice).getVisibility());

        // The ban payload carries the title and content the dialog shows.
        JSONObject ban = new JSONObject();
        ban.put("title", "封号");
        ban.put("content", "您的账号已被封停");
        server.push(MainTests.EXPRESS, SocketService.PUSH_ACCOUNT_BANNED, ban);
        // Waits until the latest dialog is the ban dialog; the consent dialog from earlier has no
        // content view, so this lookup stays null until then.
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.zlib_dialog_content) != null);
        assertEquals("您的账号已被封停", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.zlib_dialog_content)).getText().toString());
        // Confirming the ban clears the login, and the next started activity is the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.zlib_dialog_confirm).performClick();
        assertFalse(Application.getAppComponent().userRepository().isLogin());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
        // As in the other tests, the socket service is destroyed after the activity that started
        // it.
        socket.destroy();
    }

    @Test
    public void aClosedPopupsOrderIsNotOfferedAgain() {
        StubServer server = TestSupport.server();
        MainTests.login(MainTests.EXPRESS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ServiceController<SocketService> socket = MainTests.startSocket();
        MainActivity activity = controller.get();
        TextView onDuty = activity.findViewById(R.id.tv_on_duty);
        TestSupport.await(() -> server.isConnected(MainTests.EXPRESS));
        TestSupport.await(() -> Application.getAppComponent().dutyRepository().isWork() != null);
        // Same path as the first test: going on duty makes the server offer its open order.
        onDuty.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recording_confirm).performClick();
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActivityController<OrderPopupActivity> order =
                Robolectric.buildActivity(OrderPopupActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        TextView start = order.get().findViewById(R.id.tv_popup_start);
        TestSupport.await(() -> "深圳北站".contentEquals(start.getText()));
        // A realtime order has no departure time to show.
        assertEquals("", ((TextView) order.get().findViewById(R.id.tv_popup_time)).getText().toString());
        // Closing the pop-up, rather than grabbing, leaves the order ungrabbed.
        order.get().findViewById(R.id.tv_popup_close).performClick();
        order.destroy();

        // Going off duty and back on gives the server a fresh chance to offer the closed order.
        activity.findViewById(R.id.tv_off_duty).performClick();
        TestSupport.await(() -> "出车".contentEquals(onDuty.getText()));
        onDuty.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recording_confirm).performClick();
        // Going on duty this time ends on the on-duty label, and its pop-up intent, if any, waits
        // unread in the queue.
        TestSupport.await(() -> "听单中".contentEquals(onDuty.getText()));
        // Pushes arrive in order: had the closed order been offered again, its pop-up would come first.
        JSONObject next = new JSONObject();
        next.put("orderUuid", "ord-e-1");
        server.push(MainTests.EXPRESS, StubServer.PUSH_NEW_ORDER, next);
        // The first pop-up's intent was taken off the queue when it was opened, so the next one
        // peeked here is the first started since.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("ord-e-1", shadowOf(activity).getNextStartedActivity().getStringExtra("ORDER_ID"));
        controller.destroy();
        socket.destroy();
    }
}
