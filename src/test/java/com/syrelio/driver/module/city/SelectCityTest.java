/*
 * Drives the address screen through the city picker under Robolectric. A search on the address
 * screen lists places, and tapping the city label records a start of the picker, which the test
 * then opens with that same intent. In the picker, typed text filters the city rows, and tapping a
 * row finishes the picker and changes the city used by later address searches. The helpers make
 * each step checkable at once: type sets text and then drains the main looper, and rows reads the
 * texts of the visible rows.
 */
package com.syrelio.driver.module.city;

import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.address.AddressActivity;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.support.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The address screen's city opens the opened cities of the stub server, under the
 * located city (杭州市, the location stand-in's default); the picked city is the one searched in.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {
    /**
     * Calling TestSupport.server() once for the class makes the server exist before any screen
     * sends a request.
     */
    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /** Closes the screens, so their presenters leave the event bus. */
    @After
    public void closeScreens() {
        CarpoolTrip.closeAll();
    }

    @Test
    public void openedCitiesFilterByNameOrPinyinAndThePickedOneIsSearchedIn() {
        Activity address = CarpoolTrip.open(AddressActivity.class, null);
        RecyclerView places = address.findViewById(R.id.rvAddress);
        // This first search in the located city must show three rows before the picker opens, so
        // the empty search in the picked city afterwards is a real change.
        type(address, R.id.etAddress, "站");
        await(() -> rows(places, R.id.tvAddress).size() == 3);

        address.findViewById(R.id.tvCity).performClick();
        // The click only records the intent, so the picker is opened by hand with that intent
        // through CarpoolTrip.open.
        Intent intent = shadowOf(address).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), intent.getComponent().getClassName());
        Activity select = CarpoolTrip.open(SelectCityActivity.class, intent);
        RecyclerView cities = select.findViewById(R.id.rvCity);
        await(() -> rows(cities, R.id.tvCity).equals(Arrays.asList("深圳市", "广州市", "东莞市", "惠州市")));
        TextView location = select.findViewById(R.id.tvLocation);
        assertEquals(View.VISIBLE, location.getVisibility());
        assertEquals("当前定位城市：杭州市", location.getText().toString());

        // 惠州市 comes without its pinyin.
        type(select, R.id.etCity, "sh");
        assertEquals(Arrays.asList("深圳市"), rows(cities, R.id.tvCity));
        // The filter keeps the unfiltered order: 广州市 comes before 惠州市, as it does in the full
        // list.
        type(select, R.id.etCity, "州");
        assertEquals(Arrays.asList("广州市", "惠州市"), rows(cities, R.id.tvCity));
        // Clearing the text brings back all four rows.
        type(select, R.id.etCity, "");
        assertEquals(4, rows(cities, R.id.tvCity).size());

        type(select, R.id.etCity, "州");
        // With the filter "州" applied, child 0 is 广州市, so the pick is by position in the filtered
        // list.
        cities.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        assertEquals("广州市", ((TextView) address.findViewById(R.id.tvCity)).getText().toString());
        // The stand-in's places hold no station in 广州市.
        type(address, R.id.etAddress, "站");
        assertEquals(0, rows(places, R.id.tvAddress).size());
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        // Idling the main looper runs any work the text change posted, so the caller can assert
        // right after typing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only attached child views are read, so the result is the rows laid out on screen, not every
     * item in the adapter.
     */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return rows;
    }
}
