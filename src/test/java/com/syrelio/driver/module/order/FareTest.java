/*
 * Drives the fare screens of an order against the stub server: typing a fare, collecting it by
 * cash or online, and viewing real-time, confirmed and itemised fares. Each test signs in itself,
 * as taxi or special-car driver, then launches a screen for a seeded order id and checks both what
 * the screen shows and the order state the server holds afterwards. Screens hand off to one
 * another through started intents, which are read with nextStarted and sometimes opened again.
 * Fare totals and items are compared as one string built by the fare helper.
 */
package com.syrelio.driver.module.order;

import static com.syrelio.driver.module.order.Fares.TAXI;
import static com.syrelio.driver.module.order.Fares.confirm;
import static com.syrelio.driver.module.order.Fares.order;
import static com.syrelio.driver.module.order.Fares.tap;
import static com.syrelio.driver.module.order.Fares.text;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.launch;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.nextStarted;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.open;
import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.syrelio.driver.module.order.price.PriceSelectActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.support.TestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Entering, checking, collecting and detailing an order's fare.
 */
@RunWith(RobolectricTestRunner.class)
public class FareTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @After
    public void close() {
        // Closes every screen after each test so later launches start clean.
        CarpoolTrip.closeAll();
    }

    /**
     * "label row1 cost1|row2 cost2|..." of a fare screen: its total and its fare items.
     */
    private static String fare(Activity screen) {
        StringBuilder shown = new StringBuilder(text(screen, R.id.tv_price));
        LinearLayout items = screen.findViewById(R.id.ll_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Items are joined with a space before the first and "|" before the rest, for example
            // "54.0元 起步价 10.00元|里程费(12.5公里) 30.00元".
            shown.append(i == 0 ? " " : "|").append(((TextView) items.getChildAt(i).findViewById(R.id.tv_item)).getText())
                    .append(' ').append(((TextView) items.getChildAt(i).findViewById(R.id.tv_cost)).getText());
        }
        return shown.toString();
    }

    @Test
    public void enteredFareFollowsTheFieldsAndIsSaved() {
        // There is no per-test sign-in, so each test signs in as the driver type its order needs.
        Fares.signIn(TAXI);
        PriceInputActivity screen = launch(PriceInputActivity.class,
                context -> PriceInputActivity.start(context, "ord-arrived-6", null));
        EditText meter = screen.findViewById(R.id.et_meter);
        EditText additional = screen.findViewById(R.id.et_additional);
        TextView button = screen.findViewById(R.id.btn_check);
        assertFalse(button.isEnabled());

        // Any meter text enables the button, but a zero meter is refused on tap with a toast and
        // no next screen.
        meter.setText("0");
        assertTrue(button.isEnabled());
        tap(button);
        assertEquals("计价器金额不能为0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        meter.setText("50");
        additional.setText("6.5");
        // The appended digit is rejected, leaving "6.5", and the button shows meter plus extra: 50
        // + 6.5 = 56.5.
        additional.append("5");
        assertEquals("6.5", additional.getText().toString());
        assertEquals("确认费用56.5元", button.getText().toString());
        // Clearing the meter disables the button again, so it is refilled before confirming.
        meter.setText("");
        assertFalse(button.isEnabled());
        meter.setText("50");

        tap(button);
        // Confirming starts the fare collection screen, and the server then holds the order at
        // status 500 with a total of 56.5.
        nextStarted(PriceSelectActivity.class);
        await(screen::isFinishing);
        assertEquals(500, order("ord-arrived-6").status);
        assertEquals(56.5, order("ord-arrived-6").totalFare, 0.001);
    }

    @Test
    public void collectingTheFareByCashOrOnline() {
        Fares.signIn(TAXI);
        PriceSelectActivity online = launch(PriceSelectActivity.class,
                context -> PriceSelectActivity.actionStart(context, "ord-unpaid-7"));
        await(() -> text(online, R.id.tv_price).equals("60.0"));
        tap(online.findViewById(R.id.tv_received_online));
        confirm();
        // Collecting online finishes the screen without waiting and leaves the order at status
        // 500.
        assertTrue(online.isFinishing());
        assertEquals(500, order("ord-unpaid-7").status);

        // The taxi's pay config has cash payment off: the cash is recorded on the server.
        PriceSelectActivity cash = launch(PriceSelectActivity.class,
                context -> PriceSelectActivity.actionStart(context, "ord-unpaid-7"));
        await(() -> text(cash, R.id.tv_price).equals("60.0"));
        tap(cash.findViewById(R.id.tv_received_cash));
        confirm();
        await(cash::isFinishing);
        // Cash collected with cash payment off moves the order to status 610 and changes the
        // driver's balance to 260.0.
        assertEquals(610, order("ord-unpaid-7").status);
        assertEquals(260.0, Fares.driverBalance(), 0.001);

        // The special car's has it on: the passenger is asked to pay online instead.
        Fares.signIn(Fares.SPECIAL);
        Fares.arrive("ord-trip-3");
        // The fare is confirmed on the server directly, blocking until it returns, so the
        // collection screen has a fare of 68.04 to show.
        Fares.orders().confirmFare("ord-trip-3", null, null, null, null).toBlocking().first();
        PriceSelectActivity special = launch(PriceSelectActivity.class,
                context -> PriceSelectActivity.actionStart(context, "ord-trip-3"));
        await(() -> text(special, R.id.tv_price).equals("68.04"));
        tap(special.findViewById(R.id.tv_received_cash));
        confirm();
        // With cash payment on, choosing cash opens the payment screen with the order id and fare,
        // and the order stays at status 500.
        Intent pay = nextStarted(OrderPayActivity.class);
        assertEquals("ord-trip-3", pay.getStringExtra("ORDER_UUID"));
        assertEquals(68.04, pay.getDoubleExtra("FARE", 0), 0.001);
        assertEquals(500, order("ord-trip-3").status);
    }

    @Test
    public void fareDetailShowsRealtimeFinalAndItemisedFaresAndThePriceRules() {
        Fares.signIn(TAXI);
        PriceDetailActivity realtime = launch(PriceDetailActivity.class,
                context -> PriceDetailActivity.actionStart(context, "ord-arrived-6", null));
        // Without a cost entity the detail shows the real-time fare: 10 + 30 + 12.5 + 1.5 = 54.0.
        await(() -> fare(realtime).equals(
                "54.0元 起步价 10.00元|里程费(12.5公里) 30.00元|时长费(25分钟) 12.50元|等待费 1.50元"));

        PriceDetailActivity confirmed = launch(PriceDetailActivity.class,
                context -> PriceDetailActivity.actionStart(context, "ord-unpaid-7", new OrderCostEntity()));
        await(() -> fare(confirmed).equals("60.0元 打表费 56.00元|其他费用 4.00元"));

        PriceSelectActivity select = launch(PriceSelectActivity.class,
                context -> PriceSelectActivity.actionStart(context, "ord-unpaid-7"));
        await(() -> text(select, R.id.tv_price).equals("60.0"));
        tap(select.findViewById(R.id.tv_pay_detail));
        // The collection screen passes its cost with two items under "COST"; relaunching the
        // detail with that cost shows the same 60.0 breakdown.
        OrderCostEntity cost = (OrderCostEntity) nextStarted(PriceDetailActivity.class).getSerializableExtra("COST");
        assertEquals(2, cost.costItems.size());
        PriceDetailActivity items = launch(PriceDetailActivity.class,
                context -> PriceDetailActivity.actionStart(context, "ord-unpaid-7", cost));
        await(() -> fare(items).equals("60.0元 打表费 56.00元|其他费用 4.00元"));

        tap(items.findViewById(R.id.tv_price_rules));
        Intent rules = nextStarted(H5Activity.class);
        H5Activity page = open(H5Activity.class, rules);
        assertEquals("计价规则", text(page, R.id.tv_title));
        // The price rules link opens the web page titled with the rules, at the app domain's price
        // rules path.
        assertEquals(ApiConfig.APP_DOMAIN + "/h5/priceRules", rules.getStringExtra("URL"));
    }

    @Test
    public void priceCheckShowsTheServersFareAndConfirmsIt() {
        Fares.signIn(Fares.SPECIAL);
        Fares.arrive("ord-trip-3");
        PriceCheckActivity screen = launch(PriceCheckActivity.class,
                context -> PriceCheckActivity.actionStart(context, "ord-trip-3"));
        // The total is the sum of the server's items: 12 + 40.04 + 14 + 2 = 68.04.
        await(() -> fare(screen).equals(
                "68.04元 起步价 12.00元|里程费(15.4公里) 40.04元|时长费(28分钟) 14.00元|等待费 2.00元"));

        tap(screen.findViewById(R.id.tv_confirm));
        Intent select = nextStarted(PriceSelectActivity.class);
        assertEquals("ord-trip-3", select.getStringExtra("ORDER_UUID"));
        // Confirming finishes the check screen at once and starts collection for the same order,
        // which the server then holds at status 500 with a total of 68.04.
        assertTrue(screen.isFinishing());
        assertEquals(500, order("ord-trip-3").status);
        assertEquals(68.04, order("ord-trip-3").totalFare, 0.001);
    }
}
