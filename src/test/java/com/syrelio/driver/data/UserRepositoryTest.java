package com.syrelio.driver.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.data.user.UserRepository_Factory;
import com.syrelio.driver.data.user.local.UserLocalSource_Factory;
import com.syrelio.driver.data.user.remote.UserRemoteSource_Factory;
import com.syrelio.driver.stubserver.StubServer;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.network.RequestError;
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.encode.RandomUtil;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import rx.Observable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepositoryTest {
    private SP mSP;
    private UserRepository mUserRepository;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        TestSupport.server().reset();
        Application app = RuntimeEnvironment.getApplication();
        mSP = new SP(app, IConstants.CONFIG);
        Retrofit retrofit = RetrofitRequestTool.getRetrofit(mSP);
        mUserRepository = UserRepository_Factory.create(UserLocalSource_Factory.create(() -> mSP),
                UserRemoteSource_Factory.create(() -> retrofit.create(DriverApi.class),
                        () -> retrofit.create(DriverV2Api.class), () -> app), () -> mSP).get();
    }

    @Test
    public void loginWithSeededAccountSignsInAndWrongPasswordDoesNot() {
        Throwable wrong = error(mUserRepository.reqLogin(RandomUtil.RandomEncrypt("13800000001"),
                RandomUtil.RandomEncrypt("654321")));
        assertEquals(1013, ((RequestError) wrong).getErrCode());
        assertEquals("密码错误", wrong.getMessage());
        assertFalse(mUserRepository.isLogin());

        DriverEntity driver = value(mUserRepository.reqLogin(RandomUtil.RandomEncrypt("13800000001"),
                RandomUtil.RandomEncrypt("123456")));
        assertEquals("张建国", driver.name);
        assertEquals(driver.token, RetrofitRequestTool.getToken(mSP));
        assertTrue(mUserRepository.isLogin());
        assertEquals("drv-special-1", mUserRepository.getLocalDriverUuid());
        assertEquals("4008001234", mSP.getString("serviceTel", ""));

        mUserRepository.logout();
        assertFalse(mUserRepository.isLogin());
    }

    @Test
    public void bannedAndFirstLoginAccounts() {
        Throwable banned = error(mUserRepository.reqLogin(RandomUtil.RandomEncrypt("13800000002"),
                RandomUtil.RandomEncrypt("123456")));
        assertEquals(StubServer.ACCOUNT_UNAVAILABLE, ((RequestError) banned).getErrCode());

        DriverEntity first = value(mUserRepository.reqLogin(RandomUtil.RandomEncrypt("13800000003"),
                RandomUtil.RandomEncrypt("888888")));
        assertEquals(Integer.valueOf(1), first.isFirst);
        assertFalse(mUserRepository.isLogin());
        assertEquals(1, mUserRepository.getTempDriverEntity().businessType);
    }

    @Test
    public void callWithoutOrWithUnknownTokenFailsWithTokenError() {
        assertEquals(StubServer.TOKEN_INVALID, ((RequestError) error(mUserRepository.getUserInfo())).getErrCode());
        RetrofitRequestTool.saveToken(mSP, "no-such-token");
        assertEquals(StubServer.TOKEN_INVALID, ((RequestError) error(mUserRepository.getUserInfo())).getErrCode());
    }

    @Test
    public void withdrawalChecksPasswordAndWithdrawableBalance() {
        value(mUserRepository.reqLogin(RandomUtil.RandomEncrypt("13800000001"), RandomUtil.RandomEncrypt("123456")));
        String account = RandomUtil.RandomEncrypt("6222020000001234567");
        String name = RandomUtil.RandomEncrypt("张建国");
        assertEquals(1013, ((RequestError) error(mUserRepository.withdrawal(account, name, 100,
                RandomUtil.RandomEncrypt("000000")))).getErrCode());
        assertEquals("可提现余额不足", error(mUserRepository.withdrawal(account, name, 881,
                RandomUtil.RandomEncrypt("123456"))).getMessage());

        String cashUuid = value(mUserRepository.withdrawal(account, name, 800, RandomUtil.RandomEncrypt("123456")));
        assertEquals(80.5, value(mUserRepository.getUserInfo()).totalBlance, 0.001);
        assertEquals("张建国", value(mUserRepository.getWithdrawInfo(cashUuid)).collectName);
    }

    static <T> T value(Observable<T> observable) {
        Object[] result = run(observable);
        if (result[1] != null) {
            throw new AssertionError("call failed", (Throwable) result[1]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    static Throwable error(Observable<?> observable) {
        Object[] result = run(observable);
        if (result[1] == null) {
            throw new AssertionError("call succeeded: " + result[0]);
        }
        return (Throwable) result[1];
    }

    private static Object[] run(Observable<?> observable) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        observable.compose(RxUtil.applySchedulers())
                .subscribe(v -> result.set(new Object[]{v, null}), e -> result.set(new Object[]{null, e}));
        TestSupport.await(() -> result.get() != null);
        return result.get();
    }
}
