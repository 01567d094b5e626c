/*
 * Drives a carpool driver's queue flow end to end on MainActivity with the socket service running.
 * The driver joins after a face check and a recording confirmation and picks from the queue-city
 * pop-up. The driver then opens the queue detail and switches city, grabs a pool order pushed over
 * the socket through the order pop-up, and finally leaves the queue. The server is reset before
 * the test, and the server's onQueue value is checked after joining and again after leaving. find
 * searches every window the window manager holds, because pop-ups are not part of the activity's
 * own view tree.
 */
package com.syrelio.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.security.rp.RPSDK;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.module.main.home.queuedetail.CarpoolQueueDetailActivity;
import com.syrelio.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.support.TestSupport;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class CarpoolQueueTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        TestSupport.server().reset();
    }

    /**
     * The view with this id in the windows the activity's window manager holds (pop-ups
     * included), or null.
     */
    private static View find(android.app.Activity activity, int id) {
        // Idling for 100 ms lets delayed posts, such as a pop-up being shown, run before the
        // windows are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // Windows are searched from the last to the first, so the newest window wins when several
        // hold the same id.
        for (int i = views.size() - 1; i >= 0; i--) {
            View view = views.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void joinsALineQueueAfterTheFaceCheckSeesItsDriversAndLeaves() {
        MainTests.login(MainTests.CARPOOL);
        // Record-audio is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TextView onQueue = activity.findViewById(R.id.tv_on_queue);
        // The panel reads the queue state once the socket has started, and its answer shows 排队
        // again; it must land before the tap, or it can undo the join.
        onQueue.setText("");
        ServiceController<SocketService> socket = MainTests.startSocket();
        CarpoolRepository carpool = Application.getAppComponent().carpoolRepository();
        TestSupport.await(() -> "排队".contentEquals(onQueue.getText()));

        RPSDK.setNextResult(RPSDK.AUDIT.AUDIT_PASS);
        onQueue.performClick();
        // The recording confirmation comes before the queue-city pop-up.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_recording_confirm).performClick();
        TestSupport.await(() -> find(activity, R.id.rv_queue_city) != null);
        // The pop-up offers two cities to queue in.
        assertEquals(2, ((RecyclerView) find(activity, R.id.rv_queue_city)).getAdapter().getItemCount());
        find(activity, R.id.tv_queue_city_confirm).performClick();
        TestSupport.await(() -> "排队中".contentEquals(onQueue.getText()));
        // After joining, the server reports onQueue 2; after leaving, it reports 0.
        assertEquals(2, carpool.reqQueueStatus().toBlocking().first().onQueue);

        activity.findViewById(R.id.tv_queue).performClick();
        // The queue detail is built by hand from the recorded intent, the same way the other
        // screens here are opened.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ActivityController<CarpoolQueueDetailActivity> detail =
                Robolectric.buildActivity(CarpoolQueueDetailActivity.class, intent).setup();
        RecyclerView lines = detail.get().findViewById(R.id.rv_line_list);
        TextView city = detail.get().findViewById(R.id.tv_city);
        TestSupport.await(() -> lines.getAdapter().getItemCount() == 3);
        assertEquals("深圳市", city.getText().toString());

        city.performClick();
        RecyclerView cities = (RecyclerView) find(detail.get(), R.id.recycler_view);
        // Row index 1 is 广州市, and picking it shrinks the line list from three lines to one.
        cities.getChildAt(1).performClick();
        TestSupport.await(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("广州市", city.getText().toString());
        detail.destroy();

        // A pool order to confirm: its detail opens the pop-up, whose confirmation grabs it.
        JSONObject push = new JSONObject();
        push.put("orderUuid", "cp-pool-1");
        // The order is pushed with type 2006 to the carpool driver; the wait lasts until the main
        // screen records a started activity.
        TestSupport.server().push(MainTests.CARPOOL, 2006, push);
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActivityController<OrderPopupActivity> popup =
                Robolectric.buildActivity(OrderPopupActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        TextView start = popup.get().findViewById(R.id.tv_popup_start);
        TestSupport.await(() -> "深圳北站".contentEquals(start.getText()));
        popup.get().findViewById(R.id.tv_popup_take).performClick();
        TestSupport.await(() -> popup.get().isFinishing());
        // Taking the order finishes the pop-up and starts the carpool order detail screen.
        assertEquals(CarpoolOrderDetailActivity.class.getName(),
                shadowOf(popup.get()).getNextStartedActivity().getComponent().getClassName());
        popup.destroy();

        activity.findViewById(R.id.tv_off_queue).performClick();
        TestSupport.await(() -> "排队".contentEquals(onQueue.getText()));
        assertEquals(0, carpool.reqQueueStatus().toBlocking().first().onQueue);
        // The activity is destroyed before the socket service is.
        controller.destroy();
        socket.destroy();
    }
}
