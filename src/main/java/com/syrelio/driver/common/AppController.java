package com.syrelio.driver.common;

import androidx.fragment.app.Fragment;

import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.main.home.queue.CarpoolQueueFragment;
import com.syrelio.driver.module.main.orders.OrderListFragment;

/**
 * Picks the main screen's pages for the driver's type.
 */
public class AppController {

    public static Fragment getHomeFragment() {
        return HomeFragment.newInstance();
    }

    public static Fragment getOrderListFragment() {
        return OrderListFragment.newInstance();
    }

    /**
     * The panel under the home page: carpool drivers join a line's queue, the others go on duty.
     */
    public static Fragment getHomeBtnFragment() {
        // Re-reads the driver type on each call, so a changed type takes effect the next time the
        // panel is built.
        return AppConfig.isCarpool() ? CarpoolQueueFragment.newInstance() : DutyFragment.newInstance();
    }
}
