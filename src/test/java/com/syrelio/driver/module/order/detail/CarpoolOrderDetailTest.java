/*
 * Exercises the carpool trip detail screen for main-1 against the stub server, with CarpoolTrip
 * seeding, advancing and reading back its two riders, the passenger cp-1a and the parcel cp-1b.
 * Before each test the server is reset and the carpool driver signed in. Each test opens
 * CarpoolOrderDetailActivity through CarpoolTrip.launch, either directly or by way of open(), and
 * compares the screen's text with the state the server reports through CarpoolRepository. The
 * tests cover: the row order and status line, distance and navigation from a device location, the
 * slide that walks each rider through its joinStatus values, receipt codes, a cash payment,
 * reordering of pick-ups and calling a rider.
 */
package com.syrelio.driver.module.order.detail;

import static com.syrelio.driver.module.order.detail.CarpoolTrip.MAIN;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.PARCEL;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.PASSENGER;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.advance;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.nextStarted;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.passenger;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.slide;
import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.ReceiptCodeEntity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.fee.confirm.ConfirmFeeActivity;
import com.syrelio.driver.module.heatmap.MapNavigationActivity;
import com.syrelio.driver.module.order.detail.carpool.CarpoolOrderDetailActivity;
import com.syrelio.driver.socket.SocketData;
import com.syrelio.driver.socket.SocketPushContent;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.view.HeadView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarpoolOrderDetailTest {
    /**
     * The screen under test, set by open() or by a test that launches it itself; every view helper
     * reads from it.
     */
    private Activity mActivity;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        // Runs before each test so that status changes made by an earlier test never carry over.
        CarpoolTrip.signIn();
    }

    /**
     * Closes the detail screens, whose map and presenter would otherwise hear later tests' events,
     * and runs ButterKnife's click re-enabling left on the main looper.
     */
    @After
    public void tearDown() {
        CarpoolTrip.closeAll();
    }

    /**
     * Waits until the ongoing panel shows and both riders' rows are laid out, so tests can read
     * rows at once.
     */
    private void open() {
        mActivity = CarpoolTrip.launch(CarpoolOrderDetailActivity.class,
                context -> CarpoolOrderDetailActivity.start(context, MAIN));
        await(() -> mActivity.findViewById(R.id.ll_order_ongoing).getVisibility() == View.VISIBLE
                && rows().getChildCount() == 2);
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private RecyclerView rows() {
        return mActivity.findViewById(R.id.rv_pas_list);
    }

    /**
     * Reads the name label of the row laid out at that position; row labels carry their place in
     * the pick-up order, as in "1. 尾号0001".
     */
    private String row(int position) {
        return ((TextView) rows().getChildAt(position).findViewById(R.id.tv_pas_name)).getText().toString();
    }

    /**
     * The receipt-code dialog once it shows (the loading dialog is a Dialog too).
     */
    private static Dialog receiptDialog() {
        // Polls until the newest dialog is showing and holds the receipt list, then returns that
        // same dialog.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_receipt_list) != null);
        return ShadowDialog.getLatestDialog();
    }

    private void awaitStatus(String info, String status) {
        // Both lines must match at the same time, because the screen changes them only after the
        // server answers.
        await(() -> text(R.id.tv_info).equals(info) && text(R.id.tv_status).equals(status));
    }

    /** Hears the faults that the event bus catches in its subscribers. */
    public static class Faults {
        /**
         * Filled while registered on the default bus; the test reads it only after unregistering.
         */
        final List<Throwable> heard = new ArrayList<>();

        @Subscribe
        public void onFault(SubscriberExceptionEvent event) {
            heard.add(event.throwable);
        }
    }

    @Test
    public void departedTripShowsItsPassengersAndKeepsTheDriverOnTheScreen() {
        // Both riders are moved to 410 on the server before the screen first loads.
        advance(PASSENGER, 410, null);
        advance(PARCEL, 410, null);

        // A change push that comes before the first detail has loaded is left to that load.
        CountDownLatch slow = TestSupport.server().hold("driverV2/getOrderDetailList");
        // The held detail request keeps this first load from finishing until the latch is counted
        // down after the push.
        mActivity = CarpoolTrip.launch(CarpoolOrderDetailActivity.class,
                context -> CarpoolOrderDetailActivity.start(context, MAIN));
        Faults faults = new Faults();
        // Registered only around the post, so only faults thrown by subscribers handling this one
        // push are heard.
        EventBus.getDefault().register(faults);
        SocketPushContent push = new SocketPushContent();
        push.data = new SocketData();
        push.data.orderUuid = PASSENGER;
        EventBus.getDefault().post(new OrderEvent(2002, push, null));
        EventBus.getDefault().unregister(faults);
        // An empty list means no subscriber threw on a push that arrived before the first detail
        // had loaded.
        assertEquals(Collections.emptyList(), faults.heard);
        slow.countDown();
        await(() -> rows().getChildCount() == 2);

        // Rows follow the pick-up order, with cp-1a first.
        assertEquals("1. 尾号0001", row(0));
        assertEquals("2. 尾号0002", row(1));
        awaitStatus("尾号0001", "去接乘客");
        // The left head button is hidden and back does not finish the screen, so a running trip
        // cannot be left this way.
        assertEquals(View.GONE, ((HeadView) mActivity.findViewById(R.id.head_view)).getLeftView().getVisibility());
        mActivity.onBackPressed();
        assertFalse(mActivity.isFinishing());
    }

    @Test
    public void distanceAndFullScreenNavigationStartFromTheDevicesLocation() {
        // Sets the location the screen reads as the device's; the finally block clears it so later
        // tests don't see it.
        System.setProperty("amap.location", "22.6197,114.0291,深圳市,440309");
        try {
            open();
            // The distance to the pick-up point is computed from the location set above.
            await(() -> text(R.id.tv_leave).equals("距上车点1.1公里"));
            mActivity.findViewById(R.id.iv_gps).performClick();
            // nextStarted waits for the started intent and fails unless it is for
            // MapNavigationActivity.
            Intent navigation = nextStarted(MapNavigationActivity.class);
            // The start latitude is the device's, the end latitude the pick-up point's.
            assertEquals(22.6197, navigation.getDoubleExtra("slat", 0), 1e-9);
            assertEquals(22.6097, navigation.getDoubleExtra("elat", 0), 1e-9);
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void slidingMovesEachPassengerOnAndAFinishedRideOpensTheFeeConfirmation() {
        open();
        View slider = mActivity.findViewById(R.id.slide_view);
        // The first slide sets cp-1a to 410 on the server and uploads a location whose
        // positionType is SJCF.
        slide(slider);
        awaitStatus("尾号0001", "去接乘客");
        assertEquals(410, passenger(PASSENGER).getJoinStatus());
        List<JSONObject> uploads = TestSupport.server().locations();
        assertEquals("SJCF", uploads.get(uploads.size() - 1).getString("positionType"));
        // The second slide moves the screen on to waiting for the passenger to board.
        slide(slider);
        awaitStatus("尾号0001", "等待乘客上车");

        // 没有凭证码不能上车：服务器答 105001，弹出凭证码对话框
        slide(slider);
        // Dismisses the dialog; the server refused the step, so cp-1a stays at 420.
        receiptDialog().dismiss();
        assertEquals(420, passenger(PASSENGER).getJoinStatus());

        ((EditText) mActivity.findViewById(R.id.et_receipt_confirm)).setText("2468");
        mActivity.findViewById(R.id.tv_receipt_confirm).performClick();
        awaitStatus("尾号0002", "待出发");
        assertEquals(430, passenger(PASSENGER).getJoinStatus());

        // The parcel goes through the same steps with its own code, 1357.
        slide(slider);
        awaitStatus("尾号0002", "去接乘客");
        slide(slider);
        awaitStatus("尾号0002", "等待乘客上车");
        ((EditText) mActivity.findViewById(R.id.et_receipt_confirm)).setText("1357");
        mActivity.findViewById(R.id.tv_receipt_confirm).performClick();
        awaitStatus("尾号0002", "行程中");

        // 已付款的捎货下车即完成，未付款的乘客下车后去确认费用
        slide(slider);
        awaitStatus("尾号0001", "行程中");
        // The paid parcel is set to 600 as soon as it is dropped off.
        assertEquals(600, passenger(PARCEL).getJoinStatus());
        slide(slider);
        // The unpaid passenger stops at 510, and the fee confirmation screen opens with its order
        // uuid.
        await(() -> passenger(PASSENGER).getJoinStatus() == 510);
        Intent confirm = nextStarted(ConfirmFeeActivity.class);
        assertEquals(PASSENGER, confirm.getStringExtra(ConfirmFeeActivity.KEY_ORDER_UUID));
    }

    @Test
    public void aCashPassengersFareIsCollectedAndShownOnTheFinishedTrip() {
        // Walks both riders through 410, 420 and 430 with their codes, drops both off at 600 and
        // confirms the passenger's bill.
        CarpoolTrip.pickUpBoth();
        advance(PARCEL, 600, null);
        advance(PASSENGER, 600, null);
        CarpoolTrip.carpool().confirmBill(PASSENGER, 2, 10, 0, 0).toBlocking().first();
        mActivity = CarpoolTrip.launch(CarpoolOrderDetailActivity.class,
                context -> CarpoolOrderDetailActivity.start(context, MAIN));
        // The cash button appears only after the detail has loaded.
        await(() -> mActivity.findViewById(R.id.tvCash).getVisibility() == View.VISIBLE);

        mActivity.findViewById(R.id.tvCash).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("90.00元", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        // Paying from balance on the sheet completes the trip, and the completed panel lists the
        // rider with its fare.
        sheet.findViewById(R.id.tv_balance).performClick();
        await(() -> mActivity.findViewById(R.id.ll_order_completed).getVisibility() == View.VISIBLE);
        ViewGroup rows = mActivity.findViewById(R.id.ll_completed_list);
        assertEquals("尾号0001    已完成    ¥90.00", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    @Test
    public void receiptCodeDialogListsTheCodesAndConfirmsTheOneTyped() {
        open();
        // tvTag1 opens the receipt-code dialog, with one row per rider.
        mActivity.findViewById(R.id.tvTag1).performClick();
        Dialog dialog = receiptDialog();
        ViewGroup list = dialog.findViewById(R.id.ll_receipt_list);
        assertEquals(2, list.getChildCount());
        assertEquals("尾号0001", ((TextView) list.getChildAt(0).findViewById(R.id.tv_receipt_passenger)).getText().toString());

        ((EditText) list.getChildAt(0).findViewById(R.id.et_receipt_code)).setText("0000");
        list.getChildAt(0).findViewById(R.id.tv_receipt_save).performClick();
        await(() -> dialog.findViewById(R.id.tv_receipt_error).getVisibility() == View.VISIBLE);

        ((EditText) list.getChildAt(0).findViewById(R.id.et_receipt_code)).setText("2468");
        list.getChildAt(0).findViewById(R.id.tv_receipt_save).performClick();
        await(() -> "修改".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_receipt_save)).getText().toString()));
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_receipt_error).getVisibility());
        ReceiptCodeEntity confirmed = CarpoolTrip.carpool().getAllReceiptCode(MAIN).toBlocking().first().get(0);
        assertEquals(PASSENGER, confirmed.orderUuid);
        assertEquals(1, confirmed.receiptStatus);
    }

    @Test
    public void reorderedPickUpsReachTheServerAndAParcelIsCalledThroughTheChosenContact() {
        open();
        // tvTag2 turns on reordering; the down button on the first row moves cp-1a below cp-1b.
        mActivity.findViewById(R.id.tvTag2).performClick();
        await(() -> rows().getChildAt(0).findViewById(R.id.tv_pas_down).getVisibility() == View.VISIBLE);
        rows().getChildAt(0).findViewById(R.id.tv_pas_down).performClick();
        await(() -> row(0).equals("1. 尾号0002"));
        // Sends the new order; on success the status line moves to the parcel and the completion
        // button hides.
        mActivity.findViewById(R.id.tv_sequence_complete).performClick();

        awaitStatus("尾号0002", "待出发");
        assertEquals("顺序调整成功", ShadowToast.getTextOfLatestToast());
        // The server now handles the parcel first and the passenger second.
        assertEquals(1, passenger(PARCEL).getHandleSequence());
        assertEquals(2, passenger(PASSENGER).getHandleSequence());
        assertEquals(View.GONE, mActivity.findViewById(R.id.tv_sequence_complete).getVisibility());

        // The phone button asks which contact to call; item 1 must open the dialer with the
        // parcel's seeded number.
        mActivity.findViewById(R.id.iv_phone).performClick();
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(choose.isShowing());
        shadowOf(choose).clickOnItem(1);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13600000003"), dial.getData());
    }
}
