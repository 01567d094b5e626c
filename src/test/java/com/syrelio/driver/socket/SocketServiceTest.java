package com.syrelio.driver.socket;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.config.BizStatus;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.encode.RandomUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {

    private final List<UserEvent> mUserEvents = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Subscribe
    public void onUserEvent(UserEvent event) {
        mUserEvents.add(event);
    }

    @Test
    public void connectsUploadsTheBusinessStatusAndPostsPushesAsEvents() {
        TestSupport.server().reset();
        Application.getAppComponent().userRepository()
                .reqLogin(RandomUtil.RandomEncrypt("13800000001"), RandomUtil.RandomEncrypt("123456"))
                .subscribe(driver -> { }, error -> { });
        TestSupport.await(() -> Application.getAppComponent().userRepository().isLogin());
        EventBus.getDefault().register(this);
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
        try {
            TestSupport.await(() -> TestSupport.server().isConnected("13800000001"));

            EventBus.getDefault().post(new SocketEvent(SocketEvent.BIZ_STATUS, BizStatus.CARRY_PASSENGERS));
            TestSupport.await(() -> !TestSupport.server().locations().isEmpty());
            assertEquals(BizStatus.CARRY_PASSENGERS,
                    TestSupport.server().locations().get(0).getIntValue("bizStatus"));

            JSONObject data = new JSONObject();
            data.put("title", "封号");
            data.put("content", "账号已被停用");
            TestSupport.server().push("13800000001", SocketService.PUSH_ACCOUNT_BANNED, data);
            TestSupport.await(() -> !mUserEvents.isEmpty());
            assertEquals(4, mUserEvents.get(0).type);
            assertEquals("账号已被停用", ((SocketData) mUserEvents.get(0).obj1).content);
        } finally {
            service.destroy();
            EventBus.getDefault().unregister(this);
        }
    }
}
