/*
 * Checks that the merged-orders screen, started with several order ids, loads each order from the
 * stub server and adds one card per order to a single layout. Sign-in and screen clean-up come
 * from the shared carpool helper, and the two cards are checked field by field for a pooled
 * passenger order and a parcel order.
 */
package com.syrelio.driver.module.merger;

import static com.syrelio.driver.module.order.detail.CarpoolTrip.PARCEL;
import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.support.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MergerOrderActivityTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        // Signs in before each test through the carpool helper, which the server started above
        // must already be serving.
        CarpoolTrip.signIn();
    }

    @After
    public void close() {
        CarpoolTrip.closeAll();
    }

    @Test
    public void mergedOrdersAreLoadedFromTheServerOneCardEach() {
        // Starts the screen with two ids, a pooled passenger order and the parcel order, so two
        // cards are expected.
        Activity activity = CarpoolTrip.launch(MergerOrderActivity.class,
                context -> MergerOrderActivity.Companion.start(context, new String[]{"cp-pool-1", PARCEL}));
        ViewGroup cards = activity.findViewById(R.id.ll_merger_orders);
        // Cards are added once the server answers, so the count is awaited before any card is
        // read.
        await(() -> cards.getChildCount() == 2);

        View pooled = cards.getChildAt(0);
        assertEquals("乘客拼车", text(pooled, R.id.tv_title));
        assertEquals("东广场P2", text(pooled, R.id.tv_start_detail));
        assertEquals("¥80.00", text(pooled, R.id.tv_tag_price));
        assertEquals("有一个行李箱", text(pooled, R.id.tv_message));
        // The pooled card shows its extra section, and the parcel card below shows its panel and a
        // tag naming the contact's number ending.
        assertEquals(View.VISIBLE, pooled.findViewById(R.id.layout_more).getVisibility());
        View parcel = cards.getChildAt(1);
        assertEquals("包裹快递", text(parcel, R.id.tv_title));
        assertEquals("龙华汽车站", text(parcel, R.id.tv_start));
        assertEquals(View.VISIBLE, parcel.findViewById(R.id.llPanel).getVisibility());
        assertEquals("捎货，联系人尾号0002", text(parcel, R.id.tv_tag_type));
    }

    private static String text(View card, int id) {
        // Reads text from a view inside one card rather than from the whole activity, since every
        // card uses the same ids.
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
