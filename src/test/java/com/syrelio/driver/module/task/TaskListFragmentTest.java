/*
 * Checks the carpool task list against the stub server. The list fragment for the main trip is
 * added to a bare activity, and the test waits for the two passenger rows and checks their texts.
 * It then moves the first passenger to 410 on the server and posts an OrderEvent, which should
 * make the first row's status text change. Last, it covers the fragment with another page and pops
 * it back, so the list is built and loaded again. Each test signs in through CarpoolTrip first,
 * and everything it opened is closed afterwards.
 */
package com.syrelio.driver.module.task;

import static com.syrelio.driver.module.order.detail.CarpoolTrip.MAIN;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.PASSENGER;
import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.support.TestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskListFragmentTest {

    /**
     * Runs before Robolectric creates the Application, so the app reads the stub server's domains.
     */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        CarpoolTrip.signIn();
    }

    @After
    public void close() {
        CarpoolTrip.closeAll();
    }

    @Test
    public void taskListShowsEachPassengerAndReloadsOnAChargePush() {
        AppCompatActivity activity = CarpoolTrip.open(AppCompatActivity.class, null);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TaskListFragment.newInstance(MAIN, "待出发")).commitNow();
        RecyclerView list = activity.findViewById(R.id.x_recycler_view).findViewById(R.id.zlib_x_recycler_list);
        // await idles the main looper until the condition holds, so the server's answer gets
        // delivered and the rows are laid out.
        await(() -> list.getChildCount() == 2);
        assertEquals("待出发", ((TextView) activity.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals("尾号0001", status(list, 0, R.id.tv_task_name));
        assertEquals("尾号0002", status(list, 1, R.id.tv_task_name));
        assertEquals("深圳北站东广场", status(list, 0, R.id.tv_task_address));
        assertEquals("待出发", status(list, 0, R.id.tv_task_status));

        // The passenger's step changes on the server alone; the list shows it only after the push
        // below makes the fragment load again.
        CarpoolTrip.advance(PASSENGER, 410, null);
        EventBus.getDefault().post(new OrderEvent(6000, null, MAIN));
        await(() -> "去接乘客".equals(status(list, 0, R.id.tv_task_status)));

        // Back from a page on the back stack, the list's view is made again.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new Fragment()).addToBackStack(null).commitAllowingStateLoss();
        // commitAllowingStateLoss only schedules the replace; running it now puts the entry on the
        // back stack before the pop.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();
        // The old RecyclerView went with the destroyed view, so the list is looked up again in the
        // recreated one.
        RecyclerView again = activity.findViewById(R.id.x_recycler_view).findViewById(R.id.zlib_x_recycler_list);
        await(() -> again.getChildCount() == 2);
    }

    /**
     * Reads the text of a view inside the child at this index. The index matches the row only
     * while every row is laid out from the top, as with two rows here.
     */
    private static String status(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }
}
