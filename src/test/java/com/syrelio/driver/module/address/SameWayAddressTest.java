/*
 * Opens the address screen through CarpoolTrip, types keywords into its search field, reads the
 * visible result rows and taps one to bring up the confirmation dialog. Confirming stores the
 * place in the duty repository's cache and finishes the screen. A second visit checks the prompt
 * when an address is already cached, and that cancelling leaves the cached one in place.
 */
package com.syrelio.driver.module.address;

import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.module.vo.AddressVO;
import com.syrelio.driver.support.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The same-way address screen searches the stand-in's places in the located city
 * (杭州市, the location stand-in's default) and caches the confirmed one.
 */
@RunWith(RobolectricTestRunner.class)
public class SameWayAddressTest {
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** Closes the screens, so their presenters leave the event bus. */
    @After
    public void closeScreens() {
        // CarpoolTrip opened the screens, so CarpoolTrip closes them.
        CarpoolTrip.closeAll();
    }

    @Test
    public void keywordListsThePlacesOfTheCityAndTheConfirmedOneIsCached() {
        Activity screen = open();
        RecyclerView list = screen.findViewById(R.id.rvAddress);
        // The city label comes from location before any search runs.
        assertEquals("杭州市", ((TextView) screen.findViewById(R.id.tvCity)).getText().toString());

        type(screen, "站");
        // The search results come back asynchronously, so the test polls until the three rows
        // appear in this order.
        await(() -> rows(list).equals(Arrays.asList("杭州东站", "杭州站", "杭州南站")));
        // An empty keyword searches nothing: the last places stay listed.
        type(screen, "");
        assertEquals(3, rows(list).size());
        // Shanghai's 虹桥 places lie outside the city.
        type(screen, "虹桥");
        await(() -> rows(list).isEmpty());

        type(screen, "站");
        await(() -> rows(list).size() == 3);
        // Tapping the first row opens the confirmation dialog for that place.
        Dialog dialog = pick(list, 0);
        assertEquals("您确定设置\"杭州东站\"为顺路地址吗", text(dialog, R.id.zlib_dialog_content));
        // Confirming caches the place with its detail and coordinates and finishes the screen.
        dialog.findViewById(R.id.zlib_dialog_confirm).performClick();
        AddressVO cached = Application.getAppComponent().dutyRepository().getCacheAddress();
        assertEquals("杭州东站", cached.getAddress());
        assertEquals("杭州市上城区天城路1号", cached.getAddressDetail());
        // Coordinates are compared within 1e-9, which is far below their six decimals.
        assertEquals(30.290851, cached.getLat(), 1e-9);
        assertEquals(120.212607, cached.getLng(), 1e-9);
        assertTrue(screen.isFinishing());

        // With an address cached, the prompt names both; cancelling keeps the cached one.
        Activity again = open();
        RecyclerView againList = again.findViewById(R.id.rvAddress);
        type(again, "武林");
        // Only one place in the city matches this keyword.
        await(() -> rows(againList).equals(Arrays.asList("武林广场")));
        dialog = pick(againList, 0);
        assertEquals("您确定要把地址\"杭州东站\"修改为\"武林广场\"", text(dialog, R.id.zlib_dialog_content));
        // Cancel closes the prompt without touching the cache.
        dialog.findViewById(R.id.zlib_dialog_cancel).performClick();
        assertEquals("杭州东站", Application.getAppComponent().dutyRepository().getCacheAddress().getAddress());
    }

    private Activity open() {
        // No intent is passed; CarpoolTrip.open decides how the screen is started.
        return CarpoolTrip.open(AddressActivity.class, null);
    }

    /**
     * Sets the search text and idles the main looper, so work posted by the text change runs
     * before the next check.
     */
    private static void type(Activity screen, String text) {
        ((TextView) screen.findViewById(R.id.etAddress)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only the row views attached to the list, so rows scrolled out of view are not counted.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tvAddress)).getText().toString());
        }
        return rows;
    }

    /**
     * Clicks the attached row at that index and returns the dialog shown most recently, the one
     * the click opened.
     */
    private static Dialog pick(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
