/*
 * Exercises the driver wallet screens against a stub server that is reset before each test, with
 * the special driver signed in again each time. Each test opens a screen, waits for the server's
 * answer to reach the views, then clicks through to the next screen using the intent the previous
 * one started. The first test also changes shared state, the driver type and the stored sidebar
 * config, to show how they decide whether withdrawal is offered. Other tests take the withdraw
 * form through server-side rejections to a completed withdrawal, read the withdrawal records and
 * their details, and open the bill.
 */
package com.syrelio.driver.module.main.mine;

import static com.syrelio.driver.module.account.Screens.closeAll;
import static com.syrelio.driver.module.account.Screens.open;
import static com.syrelio.driver.module.account.Screens.started;
import static com.syrelio.driver.module.main.MainTests.value;
import static com.syrelio.driver.module.main.mine.MineTabTest.click;
import static com.syrelio.driver.module.main.mine.MineTabTest.row;
import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.MainTests;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawActivity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsFragment;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordActivity;
import com.syrelio.driver.module.vo.WithdrawDetailVO;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.encode.RandomUtil;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet, withdrawals and their records, against the stub server's seeded special
 * driver (total 1580.5, withdrawable 880.5, fee 2 a withdrawal).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void startServer() {
        // Calling server() here only starts the stub server once for the class, before any test
        // signs in.
        TestSupport.server();
    }

    @Before
    public void signIn() {
        // Resetting the stub server undoes the previous test's withdrawals, so every test starts
        // from the seeded 880.5 withdrawable.
        TestSupport.server().reset();
        MainTests.login(MainTests.SPECIAL);
    }

    @After
    public void closeScreens() {
        // Closing all screens after each test keeps activities opened by one test from answering
        // clicks or awaits in the next.
        closeAll();
    }

    private static String text(Activity activity, int id) {
        // Reads a view's text by id from a whole activity, failing with a cast error if the id is
        // not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalancesGatesWithdrawalByConfigAndOpensTheRule() {
        UserRepository user = Application.getAppComponent().userRepository();
        // This wallet is built through its own controller rather than open(), so the test can
        // pause and resume it later and must destroy it itself at the end.
        ActivityController<MyWalletActivity> controller = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent()).setup();
        MyWalletActivity wallet = controller.get();
        // Waits for the balance because it arrives from the server after setup; the withdraw
        // button text and fee line are then read without waiting.
        await(() -> text(wallet, R.id.tv_balance).equals("1580.5"));
        assertEquals("可提现880.5", text(wallet, R.id.btn_withdrawal));
        assertEquals("每笔提现收取2元手续费", text(wallet, R.id.tv_poundage_title));
        // The special driver may withdraw every day of the week.
        assertTrue(wallet.findViewById(R.id.btn_withdrawal).isEnabled());

        // Withdraws 80 straight through the repository with encrypted card number, name and
        // password, bypassing the screen; 880.5 less 80 leaves 800.5.
        value(user.withdrawal(RandomUtil.RandomEncrypt("6222020000001234567"), RandomUtil.RandomEncrypt("张建国"),
                80, RandomUtil.RandomEncrypt("123456")));
        // Pausing and resuming makes the wallet fetch its balances again, which is how the await
        // below sees the new 800.5.
        controller.pause().resume();
        await(() -> text(wallet, R.id.btn_withdrawal).equals("可提现800.5"));

        click(wallet.findViewById(R.id.rl_specification));
        assertEquals(ApiConfig.APP_DOMAIN + "/h5/ruleExplain", started(wallet, H5Activity.class).getStringExtra("URL"));
        // Blanking the stored rule text makes the second click show a toast instead of starting
        // the rule page.
        Application.getAppComponent().sp().putString("ruleExplain", "");
        click(wallet.findViewById(R.id.rl_specification));
        assertEquals("未获取到规则说明", ShadowToast.getTextOfLatestToast());

        // The join driver may withdraw on Monday, Wednesday and Friday only.
        AppConfig.setDriverType(3);
        MyWalletActivity join = open(MyWalletActivity.class, new Intent());
        await(() -> text(join, R.id.tv_balance).equals("1580.5"));
        // The expected enabled state is worked out from today's weekday, so the assertion holds on
        // any day the test runs.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        boolean period = day == Calendar.MONDAY || day == Calendar.WEDNESDAY || day == Calendar.FRIDAY;
        assertEquals(period, join.findViewById(R.id.btn_withdrawal).isEnabled());

        SP sp = Application.getAppComponent().sp();
        ConfigValueEntity.SidebarBean sidebar = Application.getAppComponent().configRepository().getSideBarConfig();
        // Turning the join driver's withdrawal flag off and storing the config under "sideConfig"
        // makes a newly opened wallet hide the withdraw button, the records row and the rule row.
        sidebar.getJoin().setDriverWithdrawal(false);
        sp.putObject("sideConfig", sidebar);
        MyWalletActivity off = open(MyWalletActivity.class, new Intent());
        assertEquals(View.GONE, off.findViewById(R.id.btn_withdrawal).getVisibility());
        assertEquals(View.GONE, off.findViewById(R.id.rl_withdrawal_record).getVisibility());
        assertEquals(View.GONE, off.findViewById(R.id.rl_specification).getVisibility());
        // Destroys the first wallet through its controller since it was not opened with open().
        controller.pause().stop().destroy();
    }

    @Test
    public void withdrawChecksPasswordAndBalanceOnTheServerAndDeductsTheAmount() {
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        click(wallet.findViewById(R.id.btn_withdrawal));
        // started() returns the intent the wallet launched, and open() starts the withdraw screen
        // from it so it gets the same extras.
        WithdrawActivity activity = open(WithdrawActivity.class, started(wallet, WithdrawActivity.class));
        await(() -> text(activity, R.id.tv_can_be_withdrawal_amount).equals("880.50元"));
        assertEquals("张建国", text(activity, R.id.tv_account_name));

        // Choosing the WeChat option moves the check mark from the first hook to the second and
        // switches the account hint.
        click(activity.findViewById(R.id.rl_withdrawal_to_the_weixin));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_hook2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_hook1).getVisibility());
        EditText account = activity.findViewById(R.id.et_withdrawal_account);
        assertEquals("请输入微信账号", account.getHint().toString());
        account.setText("zhangjianguo_wx");
        EditText money = activity.findViewById(R.id.et_withdrawal_money);
        EditText password = activity.findViewById(R.id.et_login_password);
        Button submit = activity.findViewById(R.id.btn_withdrawal);

        money.setText("900");
        // The amount actually received is shown as soon as the amount is typed: 900 less the 2 fee
        // gives 898.00.
        assertEquals("898.00元", text(activity, R.id.tv_the_actual_to_account));
        password.setText("123456");
        // The toast count is reset so the awaits below can count this test's toasts: 900 exceeds
        // 880.5 and gives the first, the wrong password the second.
        ShadowToast.reset();
        click(submit);
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());

        money.setText("100");
        password.setText("000000");
        click(submit);
        await(() -> ShadowToast.shownToastCount() > 1);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // Exactly two toasts show that neither rejected submit produced any other message.
        assertEquals(2, ShadowToast.shownToastCount());

        password.setText("123456");
        click(submit);
        // A successful submit finishes the withdraw screen, which is awaited before reading its
        // toast.
        await(activity::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The balance drops by the 100 withdrawn, 880.5 to 780.5, without the 2 fee.
        assertEquals(780.5, value(Application.getAppComponent().userRepository().getUserInfo()).totalBlance, 0.001);
    }

    @Test
    public void withdrawalRecordsOpenTheirDetailsWithTheStatusOfEachState() {
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        click(wallet.findViewById(R.id.rl_withdrawal_record));
        WithdrawRecordActivity records = open(WithdrawRecordActivity.class, started(wallet, WithdrawRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.zlib_x_recycler_list);
        // The stub server holds two records; row 0 is the latest, a pending 200 withdrawal.
        await(() -> list.getAdapter().getItemCount() == 2);
        View latest = row(list, 0);
        assertEquals("200.00元", ((TextView) latest.findViewById(R.id.tv_cash)).getText().toString());
        assertEquals("待审核", ((TextView) latest.findViewById(R.id.tv_status)).getText().toString());

        row(list, 1).performClick();
        // Row 1 passes its record id "wd-1" as the "cashUuid" extra to the details screen.
        Intent open = started(records, WithdrawDetailsActivity.class);
        assertEquals("wd-1", open.getStringExtra("cashUuid"));
        WithdrawDetailsActivity details = open(WithdrawDetailsActivity.class, open);
        await(() -> text(details, R.id.tv_audit_result).equals("提现成功"));
        assertEquals("500.0元", text(details, R.id.tv_withdraw_fee));
        assertEquals("提现到银行卡", text(details, R.id.tv_withdraw_way));
        assertEquals("2.00元", text(details, R.id.tv_poundage));
        assertEquals("6222020000001234567", text(details, R.id.tv_withdraw_account));
        assertEquals("无", text(details, R.id.tv_remark));
        // The audit time is empty for this record.
        assertEquals("", text(details, R.id.tv_audit_time));

        WithdrawDetailsFragment fragment = (WithdrawDetailsFragment) details.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // Each pair is an auditResult and a withdrawalStatus, shown against the label at the same
        // index; for example {2, 3} shows "提现失败". The fragment is fed these directly, with no
        // server call.
        int[][] states = {{1, 0}, {2, 1}, {2, 3}, {3, 0}};
        String[] shown = {"待审核", "提现中", "提现失败", "审核失败"};
        for (int i = 0; i < states.length; i++) {
            WithdrawDetailVO vo = new WithdrawDetailVO();
            vo.auditResult = states[i][0];
            vo.withdrawalStatus = states[i][1];
            fragment.showWithdrawDetails(vo);
            assertEquals(shown[i], text(details, R.id.tv_audit_result));
        }
    }

    @Test
    public void billOpensFromTheWallet() {
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent());
        click(wallet.findViewById(R.id.rl_bill));
        BillActivity bill = open(BillActivity.class, started(wallet, BillActivity.class));
        assertFalse(bill.isFinishing());
        assertEquals("账单明细", text(bill, R.id.zlib_head_title));
    }
}
