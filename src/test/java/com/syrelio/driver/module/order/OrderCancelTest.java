/*
 * Drives the cancel screen against the stub server for the special driver's booked order
 * ord-appoint-2. The test signs in, opens OrderCancelActivity through CarpoolTrip.launch and waits
 * for the server's reasons to be bound. It first checks that submitting with no reason chosen only
 * toasts, then chooses the second reason row and submits. The result is read back two ways:
 * through the app's OrderRepository for the status, and from the stub server's stored order for
 * the reason text that was sent.
 */
package com.syrelio.driver.module.order;

import static com.syrelio.driver.module.order.Fares.tap;
import static com.syrelio.driver.module.order.Fares.text;
import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.support.TestSupport;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The driver cancels the booked order ord-appoint-2 with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {

    @BeforeClass
    public static void startServer() {
        // Only touches the server so it runs before any test; Fares.signIn later resets it to its
        // seed.
        TestSupport.server();
    }

    @After
    public void close() {
        CarpoolTrip.closeAll();
    }

    @Test
    public void reasonsAndDescriptionFromTheServerAndAChosenReasonCancelsTheOrder() {
        Fares.signIn(Fares.SPECIAL);
        // launch opens a plain Activity as the caller, lets actionStart start from it, then opens
        // the intent that was started, so the screen gets exactly the extras actionStart puts.
        OrderCancelActivity screen = CarpoolTrip.launch(OrderCancelActivity.class,
                context -> OrderCancelActivity.actionStart(context, "ord-appoint-2"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // the description header, four reasons and the submit button
        await(() -> list.getChildCount() == 6 && text(screen, R.id.tv_detail).length() > 0);
        assertEquals("取消说明", text(screen, R.id.tv_title));
        assertEquals("接单后无故取消将影响服务分", text(screen, R.id.tv_detail));
        // Child 0 is the description header, so the four reasons sit at children 1 to 4 and child
        // 2 is the second reason.
        assertEquals("乘客要求取消", ((TextView) list.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());

        tap(screen.findViewById(R.id.tv_submit));
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        // With no reason chosen the submit stops at the toast and the screen stays open.
        assertFalse(screen.isFinishing());

        // The row's clickable layout id comes from the library's R class, not the app's.
        tap(list.getChildAt(2).findViewById(com.zenmevex.swift.driver.R.id.layout));
        tap(screen.findViewById(R.id.tv_submit));
        await(screen::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // The test expects status 910 once the cancel has reached the server.
        assertEquals(910, Fares.order("ord-appoint-2").status);
        // The stub server stores the reason it received, which must be the text of the row tapped.
        assertEquals("乘客要求取消", TestSupport.server().order("ord-appoint-2").getString("reason"));
    }
}
