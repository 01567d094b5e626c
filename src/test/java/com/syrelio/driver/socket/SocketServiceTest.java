/*
 * Signs driver 13800000001 in against the stub server and starts SocketService. It waits until the
 * server sees that driver's socket login, then posts a business-status SocketEvent. The first
 * location the server records must carry that status.
 */
package com.syrelio.driver.socket;

import static org.junit.Assert.assertEquals;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.encode.RandomUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Test
    public void connectsAndUploadsTheBusinessStatus() {
        // Clears sessions and recorded locations from earlier tests, so get(0) below is this
        // test's upload.
        TestSupport.server().reset();
        // Phone and password go in RandomUtil's encoding, which the server decodes. The result is
        // ignored because the test waits on isLogin instead.
        Application.getAppComponent().userRepository()
                .reqLogin(RandomUtil.RandomEncrypt("13800000001"), RandomUtil.RandomEncrypt("123456"))
                .subscribe(driver -> { }, error -> { });
        TestSupport.await(() -> Application.getAppComponent().userRepository().isLogin());
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
        try {
            TestSupport.await(() -> TestSupport.server().isConnected("13800000001"));

            EventBus.getDefault().post(new SocketEvent(SocketEvent.BIZ_STATUS, BizStatus.CARRY_PASSENGERS));
            TestSupport.await(() -> !TestSupport.server().locations().isEmpty());
            assertEquals(BizStatus.CARRY_PASSENGERS,
                    TestSupport.server().locations().get(0).getIntValue("bizStatus"));
        } finally {
            // In finally, so the service and its socket are destroyed even when a wait or
            // assertion fails.
            service.destroy();
        }
    }
}
