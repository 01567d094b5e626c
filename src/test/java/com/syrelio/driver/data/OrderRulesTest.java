/*
 * Calls order requests straight on the repositories and blocks on each, with no screen in between.
 * errorCode turns a failed request into its server error code. One test walks a booked trip
 * through its steps out of order and then in order; the other moves a carpool trip to billing and
 * pays the passenger part from the balance, checking the main trip status before and after.
 */
package com.syrelio.driver.data;

import static com.syrelio.driver.module.order.detail.CarpoolTrip.MAIN;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.PARCEL;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.PASSENGER;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.advance;
import static com.syrelio.driver.module.order.detail.CarpoolTrip.carpool;
import static org.junit.Assert.assertEquals;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.module.order.detail.CarpoolTrip;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.encode.RandomUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/**
 * The server's trip rules that no screen test walks: the steps up to the passenger's boarding,
 * and a carpool passenger paying from their balance.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    /**
     * Blocks on the request and expects it to fail with a RequestError as the cause; a success
     * ends in an AssertionError, and any other cause fails on the cast.
     */
    private static int errorCode(Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RuntimeException e) {
            return ((RequestError) e.getCause()).getErrCode();
        }
        throw new AssertionError("the call went through");
    }

    @Test
    public void tripStepsRunInOrder() {
        // Starts from the server's reset state, since this test moves the trip's status.
        TestSupport.server().reset();
        Application.getAppComponent().userRepository()
                .reqLogin(RandomUtil.RandomEncrypt("13800000001"), RandomUtil.RandomEncrypt("123456")).toBlocking().first();
        OrderRepository order = Application.getAppComponent().orderRepository();
        String uuid = "ord-appoint-2";
        // Picking up before departing is refused with code 2002 and leaves the trip where it was.
        assertEquals(2002, errorCode(order.reqPickUpPas(uuid, null)));
        order.reqDepart(uuid, null).toBlocking().first();
        order.reqPickUpPas(uuid, null).toBlocking().first();
        // The same three steps, now in order: depart, pick up, get on with the 3.0 argument.
        order.reqGetOn(uuid, 3.0, null).toBlocking().first();
        // A boarded trip reports status 300.
        assertEquals(300, order.reqOrderDetail(uuid, true).toBlocking().first().status);
    }

    @Test
    public void carpoolPassengerPaidFromTheBalanceEndsTheTrip() {
        // CarpoolTrip signs in and brings both carpool orders to pickup before the passenger and
        // parcel advance.
        CarpoolTrip.signIn();
        CarpoolTrip.pickUpBoth();
        advance(PASSENGER, 600, null);
        advance(PARCEL, 600, null);
        // Bills only the passenger order; the main trip then reads 520 until that bill is paid.
        carpool().confirmBill(PASSENGER, 2, 20, 0, 5).toBlocking().first();
        assertEquals(520, carpool().getOrderDetailList(MAIN).toBlocking().first().getMainJoinStatus());
        Application.getAppComponent().orderRepository().payByBalance(PASSENGER).toBlocking().first();
        // Paying the passenger bill from the balance moves the main trip on to 600.
        assertEquals(600, carpool().getOrderDetailList(MAIN).toBlocking().first().getMainJoinStatus());
    }
}
