/*
 * Pays a passenger's fare through the payment sheet of OrderPayActivity, checking the screen, the
 * orders handed to BillingService and the server's state afterwards. The first test signs in the
 * taxi driver, has BillingService report payments as not made, and tries each way in turn. The
 * WeChat and Alipay attempts each add one order string and leave ord-unpaid-7 at status 500. The
 * balance payment finishes the screen, moves the order to 610 and adds the fare to the driver's
 * balance. The second test brings ord-trip-3 to a confirmed fare, then shows that a passenger
 * balance short of it keeps the sheet open and the order at 500.
 */
package com.syrelio.driver.module.order;

import static com.syrelio.driver.module.order.Fares.order;
import static com.syrelio.driver.module.order.Fares.tap;
import static com.syrelio.driver.module.order.Fares.text;
import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.stub.pay.BillingService;
import com.syrelio.driver.support.TestSupport;
import com.syrelio.driver.widget.dialog.PaymentSheet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Passengers pay through the payment sheet; the one of ord-unpaid-7 (60 元) has a
 * balance of 100, the one of ord-trip-3 (68.04 元) of 20.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentSheetTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @After
    public void close() {
        CarpoolTrip.closeAll();
    }

    /**
     * Taps pay and returns the newest dialog, checked to be a showing PaymentSheet; its price
     * check fixes it to the 60 元 order.
     */
    private static Dialog openSheet(OrderPayActivity screen) {
        tap(screen.findViewById(R.id.tv_pay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof PaymentSheet && sheet.isShowing());
        // The sheet formats the fare to two decimals: 60.0 becomes "60.00元".
        assertEquals("60.00元", ((TextView) sheet.findViewById(R.id.tv_price)).getText().toString());
        return sheet;
    }

    @Test
    public void walletPaymentsStayUnpaidAndBalancePaymentCompletesTheOrder() {
        Fares.signIn(Fares.TAXI);
        // Every wallet attempt in this test therefore ends unpaid, so the order can only complete
        // by balance.
        BillingService.setPaid(false);
        OrderPayActivity screen = CarpoolTrip.launch(OrderPayActivity.class,
                context -> OrderPayActivity.actionStart(context, "ord-unpaid-7", 60.0));
        // The screen shows the double it was given as is, "60.0", unlike the sheet's two-decimal
        // form.
        assertEquals("60.0", text(screen, R.id.tv_price));

        tap(openSheet(screen).findViewById(R.id.tv_wechat));
        // Waits because the order reaches BillingService only after the app has built it; orders()
        // keeps every order it was handed, in the order they arrived.
        await(() -> BillingService.orders().size() == 1);
        // The WeChat order is the WECHAT prefix, a colon and a JSON object.
        assertTrue(BillingService.orders().get(0).startsWith(BillingService.WECHAT + ":{"));
        assertEquals("乘客未完成支付", ShadowToast.getTextOfLatestToast());

        tap(openSheet(screen).findViewById(R.id.tv_alipay));
        await(() -> BillingService.orders().size() == 2);
        // The Alipay order is a query string after the ALIPAY prefix, with the amount as its last
        // parameter.
        assertTrue(BillingService.orders().get(1).startsWith(BillingService.ALIPAY + ":out_trade_no="));
        assertTrue(BillingService.orders().get(1).endsWith("&total_amount=60.00"));
        assertEquals("乘客未完成支付", ShadowToast.getTextOfLatestToast());
        // Neither wallet attempt changed the order on the server.
        assertEquals(500, order("ord-unpaid-7").status);

        tap(openSheet(screen).findViewById(R.id.tv_balance));
        await(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(610, order("ord-unpaid-7").status);
        // The seeded balance of 200 plus the fare of 60 gives 260.
        assertEquals(260.0, Fares.driverBalance(), 0.001);
    }

    @Test
    public void aBalanceShortOfTheFareLeavesTheOrderUnpaid() {
        Fares.signIn(Fares.SPECIAL);
        // Ends the trip and confirms its fare on the server, so ord-trip-3 reaches the same status
        // 500 that the unpaid order has.
        Fares.arrive("ord-trip-3");
        Fares.orders().confirmFare("ord-trip-3", null, null, null, null).toBlocking().first();
        OrderPayActivity screen = CarpoolTrip.launch(OrderPayActivity.class,
                context -> OrderPayActivity.actionStart(context, "ord-trip-3", 68.04));
        // openSheet is not used here because its price check expects 60.00元.
        tap(screen.findViewById(R.id.tv_pay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.tv_balance));
        // The passenger's balance of 20 is below the fare of 68.04, so the server refuses and the
        // screen toasts.
        await(() -> "乘客余额不足，请选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        // The sheet stays open so that another way to pay can be chosen.
        assertTrue(sheet.isShowing());
        assertEquals(500, order("ord-trip-3").status);
    }
}
