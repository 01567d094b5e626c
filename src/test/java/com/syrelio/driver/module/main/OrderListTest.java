package com.syrelio.driver.module.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.main.orders.OrderListFragment;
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
        assertEquals(View.GONE, footer.getVisibility());
        list.scrollBy(0, 100_000);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(View.VISIBLE, footer.getVisibility());
        controller.destroy();
    }
}
