package com.syrelio.driver.data;

import static com.syrelio.driver.data.Repositories.errorCode;
import static com.syrelio.driver.data.Repositories.value;
import static org.junit.Assert.assertEquals;

import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.encode.RandomUtil;

import java.util.HashMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server's trip rules the order and carpool screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    private Repositories mRepositories;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        TestSupport.server().reset();
        mRepositories = new Repositories();
    }

    private UserRepository login(String phone) {
        UserRepository user = mRepositories.user();
        value(user.reqLogin(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt("123456")));
        return user;
    }

    @Test
    public void tripStepsRunInOrderAndCashIsCredited() {
        UserRepository user = login("13800000001");
        OrderRepository order = mRepositories.order();
        String uuid = "ord-appoint-2";
        assertEquals(2002, errorCode(order.reqPickUpPas(uuid, null)));
        value(order.reqDepart(uuid, null));
        value(order.reqPickUpPas(uuid, null));
        value(order.reqGetOn(uuid, 3.0, null));
        HashMap<String, Object> arrive = new HashMap<>();
        arrive.put("orderUuid", uuid);
        value(order.arrive(arrive));
        value(order.reqUpdateFare(uuid, 120.0, 15.0));
        assertEquals(135.0, value(order.reqOrderDetail(uuid, true)).totalFare, 0.001);
        value(order.receiveCash(uuid, null));
        assertEquals(610, value(order.reqOrderDetail(uuid, true)).status);
        assertEquals(1715.5, value(user.getUserInfo()).balance, 0.001);
    }

    @Test
    public void boardingNeedsTheReceiptCodeAndUnpaidPassengerGoesToFeeConfirmation() {
        login("13800000004");
        CarpoolRepository carpool = mRepositories.carpool();
        String main = "main-1";
        value(carpool.stateChange(main, "cp-1a", 410, null, 0, 0, null, 1));
        value(carpool.stateChange(main, "cp-1a", 420, null, 0, 0, null, 1));
        assertEquals(105001, errorCode(carpool.stateChange(main, "cp-1a", 430, "0000", 0, 0, null, 1)));
        assertEquals(105002, errorCode(carpool.confirmReceiptCode("cp-1a", "0000")));
        value(carpool.confirmReceiptCode("cp-1a", "2468"));
        DetailPasListEntity detail = value(carpool.stateChange(main, "cp-1a", 430, null, 0, 0, null, 1));
        assertEquals(400, detail.getMainJoinStatus());

        value(carpool.stateChange(main, "cp-1b", 410, null, 0, 0, null, 1));
        value(carpool.stateChange(main, "cp-1b", 420, null, 0, 0, null, 1));
        detail = value(carpool.stateChange(main, "cp-1b", 430, "1357", 0, 0, null, 1));
        assertEquals(500, detail.getMainJoinStatus());

        value(carpool.stateChange(main, "cp-1a", 600, null, 0, 0, null, 1));
        assertEquals(510, value(carpool.getFareItems("cp-1a")).joinStatus);
        value(carpool.confirmBill("cp-1a", 2, 20, 0, 5));
        assertEquals(520, value(carpool.getFareItems("cp-1a")).joinStatus);
        assertEquals(105.0, value(carpool.getFareItems("cp-1a")).totalFare, 0.001);
        value(carpool.stateChange(main, "cp-1b", 600, null, 0, 0, null, 1));
        assertEquals(520, value(carpool.getOrderDetailList(main)).getMainJoinStatus());
        value(mRepositories.order().payByBalance("cp-1a"));
        assertEquals(600, value(carpool.getOrderDetailList(main)).getMainJoinStatus());
    }
}
