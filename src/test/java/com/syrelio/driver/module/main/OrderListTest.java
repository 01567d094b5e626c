/*
 * Checks the order tab of the main screen. For the express driver, a first page of ten orders is
 * followed by a second that brings the total to twelve, with the footer appearing once it lands.
 * For the special driver and a taxi driver, each order row opens the screen that matches its
 * status, and the checks read the extras that row passes. Helpers wait for the list to reach a
 * count, and lay out every row before tapping so the wanted row has a view holder.
 */
package com.syrelio.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.module.main.orders.OrderListFragment;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.syrelio.driver.module.order.price.PriceSelectActivity;
import com.syrelio.driver.support.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        TestSupport.server().reset();
    }

    @Test
    public void listsTheDriversOrdersPageByPage() {
        MainTests.login(MainTests.EXPRESS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View orders = MainTests.page(controller.get(), OrderListFragment.class);
        RecyclerView list = orders.findViewById(R.id.zlib_x_recycler_list);
        View footer = orders.findViewById(R.id.zlib_x_recycler_footer);

        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        // The footer stays gone while only the first page is shown.
        assertEquals(View.GONE, footer.getVisibility());
        // Scrolling far past the last row asks for the next page.
        list.scrollBy(0, 100_000);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(View.VISIBLE, footer.getVisibility());
        controller.destroy();
    }

    /**
     * Taps the order at position, with every row laid out, and returns the screen it opens.
     */
    private static Intent open(Activity main, RecyclerView list, Class<?> screen, int position) {
        // A tall exact size lays out every row; findViewHolderForAdapterPosition returns null for
        // a row that was never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits with peek, then takes the intent with get, so each call of open sees only the
        // screen started by its own tap.
        TestSupport.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView orders(ActivityController<MainActivity> main, int count) {
        RecyclerView list = MainTests.page(main.get(), OrderListFragment.class).findViewById(R.id.zlib_x_recycler_list);
        // Waits until the adapter holds exactly count orders, so taps only happen after the page
        // has loaded.
        TestSupport.await(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void eachOrderOpensTheScreenOfItsStatus() {
        MainTests.login(MainTests.SPECIAL);
        ActivityController<MainActivity> special = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = orders(special, 5);
        // The row at position 0 opens the cancel screen and passes its order id.
        assertEquals("ord-appoint-2", open(special.get(), list, OrderCancelActivity.class, 0).getStringExtra("ORDER_UUID"));
        // An order at the fare detail screen with no COST extra, next to position 2 which passes
        // its cost; its total is checked below.
        assertNull(open(special.get(), list, PriceDetailActivity.class, 1).getSerializableExtra("COST"));
        OrderCostEntity done = (OrderCostEntity) open(special.get(), list, PriceDetailActivity.class, 2)
                .getSerializableExtra("COST");
        assertEquals(71.1, done.totalFare, 0.001);
        assertEquals("ord-arrived-8", open(special.get(), list, PriceCheckActivity.class, 4).getStringExtra("ORDER_UUID"));
        // The special driver's screen is destroyed before the next login, so two main screens
        // never run under different accounts.
        special.destroy();

        // A second seeded driver, whose two orders open the fare input and fare select screens.
        MainTests.login("13800000006");
        ActivityController<MainActivity> taxi = Robolectric.buildActivity(MainActivity.class).setup();
        list = orders(taxi, 2);
        assertEquals("ord-arrived-6", open(taxi.get(), list, PriceInputActivity.class, 0).getStringExtra("ORDER_UUID"));
        assertEquals("ord-unpaid-7", open(taxi.get(), list, PriceSelectActivity.class, 1).getStringExtra("ORDER_UUID"));
        taxi.destroy();
    }
}
