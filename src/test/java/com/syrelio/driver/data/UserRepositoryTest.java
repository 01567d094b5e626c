package com.syrelio.driver.data;

import static com.syrelio.driver.data.Repositories.errorCode;
import static com.syrelio.driver.data.Repositories.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.config.DriverType;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.network.RequestError;
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.encode.RandomUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryTest {
    private Repositories mRepositories;
    private UserRepository mUserRepository;

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void setUp() {
        TestSupport.server().reset();
        mRepositories = new Repositories();
        mUserRepository = mRepositories.user();
    }

    @Test
    public void loginWithSeededAccountSignsInAndWrongPasswordDoesNot() {
        assertEquals(1013, errorCode(mUserRepository.reqLogin(RandomUtil.RandomEncrypt("13800000001"),
                RandomUtil.RandomEncrypt("654321"))));
        assertFalse(mUserRepository.isLogin());

        DriverEntity driver = value(mUserRepository.reqLogin(RandomUtil.RandomEncrypt("13800000001"),
                RandomUtil.RandomEncrypt("123456")));
        assertEquals("张建国", driver.name);
        assertEquals(driver.token, RetrofitRequestTool.getToken(mRepositories.sp));
        assertTrue(mUserRepository.isLogin());
        assertEquals("drv-special-1", mUserRepository.getLocalDriverUuid());
        assertEquals("4008001234", mRepositories.sp.getString("serviceTel", ""));
        assertEquals(DriverType.SPECIAL, AppConfig.getDriverType());

        mUserRepository.logout();
        assertFalse(mUserRepository.isLogin());
    }

    @Test
    public void bannedAndFirstLoginAccountsAreNotSignedIn() {
        assertEquals(1012, errorCode(mUserRepository.reqLogin(RandomUtil.RandomEncrypt("13800000002"),
                RandomUtil.RandomEncrypt("123456"))));

        DriverEntity first = value(mUserRepository.reqLogin(RandomUtil.RandomEncrypt("13800000003"),
                RandomUtil.RandomEncrypt("888888")));
        assertEquals(Integer.valueOf(1), first.isFirst);
        assertFalse(mUserRepository.isLogin());
        assertEquals(1, mUserRepository.getTempDriverEntity().businessType);
    }

    @Test
    public void callWithoutOrWithUnknownTokenFailsWithTokenError() {
        assertEquals(RequestError.TOKEN_INVALID, errorCode(mUserRepository.getUserInfo()));
        RetrofitRequestTool.saveToken(mRepositories.sp, "no-such-token");
        assertEquals(RequestError.TOKEN_INVALID, errorCode(mUserRepository.getUserInfo()));
    }

    @Test
    public void withdrawalChecksPasswordAndWithdrawableBalance() {
        value(mUserRepository.reqLogin(RandomUtil.RandomEncrypt("13800000001"), RandomUtil.RandomEncrypt("123456")));
        String account = RandomUtil.RandomEncrypt("6222020000001234567");
        String name = RandomUtil.RandomEncrypt("张建国");
        assertEquals(1013, errorCode(mUserRepository.withdrawal(account, name, 100, RandomUtil.RandomEncrypt("000000"))));
        assertEquals(2001, errorCode(mUserRepository.withdrawal(account, name, 881, RandomUtil.RandomEncrypt("123456"))));

        String cashUuid = value(mUserRepository.withdrawal(account, name, 800, RandomUtil.RandomEncrypt("123456")));
        assertEquals(80.5, value(mUserRepository.getUserInfo()).totalBlance, 0.001);
        assertEquals("张建国", value(mUserRepository.getWithdrawInfo(cashUuid)).collectName);
    }
}
