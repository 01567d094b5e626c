/*
 * Tests the fee confirmation screen for a carpool passenger, using the server that TestSupport
 * starts. setUp signs in, loads the config with a blocking call, picks up both passengers and
 * advances PASSENGER. It then opens the screen at status 510 and waits until the base price of
 * 80.0 shows. The tests cover extra fees added into the button's total and sent, cash collection
 * opening the payment sheet, and back-press and reopen behaviour. Each result is checked both on
 * screen and in the passenger status that passenger(PASSENGER) reads.
 */
package com.syrelio.driver.module.fee;

import static com.syrelio.driver.module.order.detail.CarpoolTrip.MAIN;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.PASSENGER;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.nextStarted;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.passenger;
import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.entity.FareEntity;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.module.fee.confirm.ConfirmFeeActivity;
import com.syrelio.driver.module.fee.details.FeeDetailsActivity;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.support.TestSupport;
import com.syrelio.driver.widget.dialog.PaymentSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfirmFeeTest {
    /**
     * This is the screen setUp opens, which the text and type helpers read and write.
     */
    private Activity mActivity;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * The passenger has been dropped off unpaid (510) and the app holds the server's config.
     */
    @Before
    public void setUp() {
        CarpoolTrip.signIn();
        // toBlocking().first() makes the config load finish before the trip is set up and the
        // screen opens.
        Application.getAppComponent().configRepository().getV2Config(true).toBlocking().first();
        CarpoolTrip.pickUpBoth();
        CarpoolTrip.advance(PASSENGER, 600, null);
        mActivity = CarpoolTrip.launch(ConfirmFeeActivity.class,
                context -> ConfirmFeeActivity.Companion.start(context, 510, MAIN, PASSENGER));
        // Waiting for the server's fare means every test starts from a total of 80 before it types
        // any extra fee.
        await(() -> "80.0".equals(text(R.id.tvPrice)));
    }

    @After
    public void close() {
        CarpoolTrip.closeAll();
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        EditText field = mActivity.findViewById(id);
        field.requestFocus();
        // Robolectric keeps the activity's current focus apart from the view tree's
        shadowOf(mActivity).setCurrentFocus(field);
        field.setText(value);
    }

    @Test
    public void extraFeesAddUpAndTheBillIsSentToThePassenger() {
        // Worked total: 80 base + 10 highway + 5.5 other = 95.5, which the button shows with two
        // decimals as 95.50.
        type(R.id.etHighway, "10");
        type(R.id.etOther, "5.5");
        assertEquals("确认费用95.50元，并发送乘客", text(R.id.tvConfirm));

        // The details list still has only the one base fee item, even though extra fees have been
        // typed.
        mActivity.findViewById(R.id.tvDetail).performClick();
        Activity details = CarpoolTrip.open(FeeDetailsActivity.class, nextStarted(FeeDetailsActivity.class));
        RecyclerView items = details.findViewById(R.id.recyclerView);
        await(() -> items.getChildCount() == 1);
        assertEquals("拼车费", ((TextView) items.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        assertEquals("80.00", ((TextView) items.getChildAt(0).findViewById(R.id.tvPrice)).getText().toString());

        mActivity.findViewById(R.id.tvConfirm).performClick();

        // Confirming finishes the screen after the server answers; the status stays 510, and the
        // stored fare total is the same 95.5 the button showed.
        await(mActivity::isFinishing);
        assertEquals(510, passenger(PASSENGER).getJoinStatus());
        FareEntity fare = CarpoolTrip.carpool().getFareItems(PASSENGER).toBlocking().first();
        assertEquals(95.5, fare.totalFare, 0.001);

        // The passenger pays online (here the test's own call): paid online, 530.
        WxpayInfo online = Application.getAppComponent().orderRepository().payByWechat(PASSENGER).toBlocking().first();
        Application.getAppComponent().configRepository().payCallback(online.prepayid).toBlocking().first();
        assertEquals(530, passenger(PASSENGER).getJoinStatus());
    }

    @Test
    public void collectingCashConfirmsTheBillAndOpensThePaymentSheet() {
        // Paying in cash moves the status to 520 while the screen stays open, with confirm
        // disabled and the payment sheet showing.
        mActivity.findViewById(R.id.tvCash).performClick();

        await(() -> ShadowDialog.getLatestDialog() instanceof PaymentSheet && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(520, passenger(PASSENGER).getJoinStatus());
        assertFalse(mActivity.findViewById(R.id.tvConfirm).isEnabled());
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void theStatusItOpensAtHoldsBackAt510AndAt520TheCashButtonOpensThePaymentSheet() {
        // At 510 the back press is ignored and the screen does not finish.
        mActivity.onBackPressed();
        assertFalse(mActivity.isFinishing());

        // The bill is confirmed directly through the repository, so the screen can be reopened at
        // 520 without tapping through it.
        CarpoolTrip.carpool().confirmBill(PASSENGER, 2, 0, 0, 0).toBlocking().first();
        Activity collecting = CarpoolTrip.launch(ConfirmFeeActivity.class,
                context -> ConfirmFeeActivity.Companion.start(context, 520, MAIN, PASSENGER));
        // When opened at 520 the sheet shows by itself; after it is dismissed, the cash button
        // shows it again.
        await(() -> ShadowDialog.getLatestDialog() instanceof PaymentSheet && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        collecting.findViewById(R.id.tvCash).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PaymentSheet && ShadowDialog.getLatestDialog().isShowing());
    }
}
