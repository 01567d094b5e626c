/*
 * Exercises the main screen's home page on a phone-sized screen. The first test, as the special
 * driver, waits for the order count, online time, one appointment and a first page of ten
 * messages. It then pages in an eleventh message, opens the fare screen from the status bar, and
 * marks the newest message read before deleting it. The second test, as the carpool driver,
 * advances a passenger and a parcel before the screen opens. Tapping the status bar then opens the
 * task list, whose title and blocked back follow the passenger.
 */
package com.syrelio.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.task.TaskListActivity;
import com.syrelio.driver.support.TestSupport;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a phone-sized screen, which leaves the message list room under the page's other parts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class HomePageTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        TestSupport.server().reset();
    }

    /**
     * Reads the list straight from the server through the repository, so checks see what is stored
     * rather than what the adapter still holds.
     */
    private static List<MessageEntity> messages() {
        return Application.getAppComponent().userRepository().getMsgList(1, 2).toBlocking().first();
    }

    @Test
    public void showsWorkOrderAppointmentsAndPagedMessagesThatCanBeReadAndDeleted() {
        MainTests.login(MainTests.SPECIAL);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View home = MainTests.page(activity, HomeFragment.class);
        TextView count = home.findViewById(R.id.tv_order_count);
        TextView online = home.findViewById(R.id.tv_online_time);
        View status = home.findViewById(R.id.tv_home_status);
        RecyclerView appointments = home.findViewById(R.id.rv_appointment);
        RecyclerView list = home.findViewById(R.id.zlib_x_recycler_list);

        // All parts fill as their own answers land, in any order, so a single wait covers them
        // together before anything is tapped.
        TestSupport.await(() -> status.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 10
                && appointments.getAdapter().getItemCount() == 1 && "2小时15分钟".contentEquals(online.getText()));
        assertEquals("1", count.getText().toString());
        // Scrolling far past the end asks for the next page; the count going from 10 to 11 shows
        // that it held one more message.
        list.scrollBy(0, 100_000);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 11);
        // Back to the top so that child 0 is the newest message in the steps below.
        list.scrollBy(0, -100_000);

        // ord-trip-3, under way: its realtime fare.
        status.performClick();
        // peek only waits; the following get takes the intent off the queue.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PriceDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The newest message is unread: opening it marks it read on the server.
        String first = messages().get(0).uuid;
        // Status 1 is unread and 2 is read, as the wait after the tap shows.
        assertEquals(1, messages().get(0).status);
        list.getChildAt(0).performClick();
        TestSupport.await(() -> messages().get(0).status == 2);

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Deletion goes through a confirm dialog, and only the confirm button sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.zlib_dialog_confirm).performClick();
        // The count drops from 11 back to 10 once the server has deleted the message.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(false, messages().stream().anyMatch(m -> m.uuid.equals(first)));
        // msg-2, now first, is of a type the rows show (1 system, 3 payment), as every seeded one
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 2000);
        assertEquals("本周完成50单可获得额外奖励。",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        controller.destroy();
    }

    @Test
    public void aCarpoolTripUnderWayOpensItsTasksWhoseTitleAndBackFollowThePassengerOnTheWay() {
        MainTests.login(MainTests.CARPOOL);
        // Both the passenger and the parcel leg are moved to the same stage before the main screen
        // is built, so the home page first loads them as under way.
        CarpoolTrip.advance(CarpoolTrip.PASSENGER, 410, null);
        CarpoolTrip.advance(CarpoolTrip.PARCEL, 410, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View status = MainTests.page(controller.get(), HomeFragment.class).findViewById(R.id.tv_home_status);
        TestSupport.await(() -> status.getVisibility() == View.VISIBLE);

        status.performClick();
        // The started intent is turned into a real activity so that its title and back handling
        // can be checked.
        TaskListActivity tasks = CarpoolTrip.open(TaskListActivity.class, CarpoolTrip.nextStarted(TaskListActivity.class));
        TextView title = tasks.findViewById(R.id.tv_head_title);
        TestSupport.await(() -> "去接乘客".contentEquals(title.getText()));
        // The back arrow is hidden, and the next lines show that a back press does not finish the
        // screen either.
        assertEquals(View.INVISIBLE, tasks.findViewById(R.id.img_head_left).getVisibility());
        tasks.onBackPressed();
        assertFalse(tasks.isFinishing());
        // Closes the screens opened through CarpoolTrip before the main screen is destroyed.
        CarpoolTrip.closeAll();
        controller.destroy();
    }
}
