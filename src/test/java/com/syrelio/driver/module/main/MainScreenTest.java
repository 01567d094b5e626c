/*
 * Checks the main screen's frame for the express driver. It has three tabs, with the centre one
 * selected at start, and holds the duty panel in its own container. Each page fragment is present.
 * The panel is hidden on the order tab and shown again on the centre tab. Back pressed twice
 * leaves: the first press only shows a toast.
 */
package com.syrelio.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrelio.driver.R;
import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.main.mine.MineFragment;
import com.syrelio.driver.module.main.orders.OrderListFragment;
import com.syrelio.driver.support.TestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        TestSupport.server().reset();
    }

    @Test
    public void opensOnHomeWithThePanelAndASecondBackLeaves() {
        MainTests.login(MainTests.EXPRESS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_main);
        ViewPager pager = activity.findViewById(R.id.vp_main);
        View panel = activity.findViewById(R.id.fl_main_duty);

        // Tab 0 and tab 2 are checked by their labels; index 1 is the home page, the one selected
        // at start.
        assertEquals(3, tabs.getTabCount());
        assertEquals("我的", tabs.getTabAt(0).getText());
        assertEquals("订单", tabs.getTabAt(2).getText());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_duty) instanceof DutyFragment);
        // page throws AssertionError when no fragment of the type is attached, so these three
        // calls are themselves the check that every page exists.
        MainTests.page(activity, MineFragment.class);
        MainTests.page(activity, HomeFragment.class);
        MainTests.page(activity, OrderListFragment.class);

        tabs.getTabAt(2).select();
        // The panel belongs to the centre page only: choosing the order tab hides it, and going
        // back shows it.
        assertEquals(View.GONE, panel.getVisibility());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, panel.getVisibility());

        // The first back press only warns with a toast and leaves the activity running.
        activity.onBackPressed();
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second press right after the first finishes the activity.
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
