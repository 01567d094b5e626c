/*
 * Tests the mine tab and the screens it leads to, logged in again as the seeded special driver on
 * a freshly reset server before each test. Every screen the test opens is closed after it. Screens
 * are opened with Screens.open, and the intents they send out are read with started. The server's
 * stored state is read with MainTests.value, which runs a repository call as the screens do and
 * returns its value. The click and row helpers are shared with other tests in this package: click
 * lets the main looper run after each tap, and row lays out a tall list so a row at any position
 * has a view.
 */
package com.syrelio.driver.module.main.mine;

import static com.syrelio.driver.module.account.Screens.closeAll;
import static com.syrelio.driver.module.account.Screens.open;
import static com.syrelio.driver.module.account.Screens.started;
import static com.syrelio.driver.module.main.MainTests.value;
import static com.syrelio.driver.support.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.MainTests;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationFragment;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.other.BigImageActivity;
import com.syrelio.driver.module.other.RecordingActivity;
import com.syrelio.driver.module.privacy.PrivacyActivity;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.module.web.ShareActivity;
import com.syrelio.driver.support.TestSupport;
import com.syrelio.driver.util.TimeUtils;
import com.zenmevex.network.RetrofitRequestTool;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab and the screens it opens, against the stub server's seeded special driver.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void signIn() {
        // Login comes after the reset so its session and the driver's data are on the fresh seed.
        TestSupport.server().reset();
        MainTests.login(MainTests.SPECIAL);
    }

    @After
    public void closeScreens() {
        // Closes every screen opened with Screens.open, so none of them outlives its test, even a
        // failing one.
        closeAll();
    }

    /**
     * Finds the fragment among the main screen's attached fragments, and fails the test if the tab
     * is missing.
     */
    private static MineFragment mineTab(Activity main) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The generic findViewById infers RecyclerView from the return type, so callers need no cast.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * A tap: ButterKnife's listeners take one tap until the main looper runs again.
     */
    static void click(View view) {
        // Without the looper run, a second tap on any view in the same test would be ignored.
        view.performClick();
        // Running the queued main-thread tasks also delivers work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row at position, laid out on a tall screen.
     */
    static View row(RecyclerView list, int position) {
        // Scrolling first brings far rows into range; the tall exact layout then makes sure the
        // holder for that position exists.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mineTabShowsProfileWhoseAvatarOpensFullScreenCarByDriverTypeAndUnreadCount() throws Exception {
        // The tab's view is used for the whole test, and its context is the main screen that holds
        // it.
        View mine = mineTab(open(MainActivity.class, new Intent())).getView();
        await(() -> text(mine, R.id.tv_driver_name).equals("张建国"));
        click(mine.findViewById(R.id.iv_driver_avatar));
        // The full-screen image gets as its path the same avatar URL the server returns for the
        // user.
        assertEquals(value(Application.getAppComponent().userRepository().getUserInfo()).face,
                started((Activity) mine.getContext(), BigImageActivity.class).getStringExtra("path"));
        assertEquals("粤B12345", text(mine, R.id.tv_licence_plate));
        assertEquals("帕萨特 黑色·大众", text(mine, R.id.tv_car_type));
        // Two seeded messages are unread at start.
        await(() -> text(mine, R.id.tv_message_unread_count).equals("2"));

        // Both messages are marked on the server first; the event then makes the tab reload its
        // count, which is now zero, so the badge is hidden.
        value(Application.getAppComponent().userRepository().updateMsg("msg-1", 1));
        value(Application.getAppComponent().userRepository().updateMsg("msg-2", 1));
        EventBus.getDefault().post(new MsgEvent(5000, "msg-2"));
        await(() -> mine.findViewById(R.id.tv_message_unread_count).getVisibility() == View.GONE);

        GovernEntity many = new GovernEntity();
        many.setUnreadCount(100);
        // Setting the count directly checks the cap: 100 unread is shown as "99+".
        mineTab((Activity) mine.getContext()).setMessageLogo(many);
        assertEquals("99+", text(mine, R.id.tv_message_unread_count));

        // Left while the count is on its way, the page takes no answer.
        CountDownLatch slow = TestSupport.server().hold("common/getGovern");
        // Making the tab visible asks for the unread count, whose answer is now held.
        mineTab((Activity) mine.getContext()).setUserVisibleHint(true);
        // The screen is closed while the request is still waiting.
        closeAll();
        slow.countDown();
        // The sleep gives the io thread time to take the released answer; the idle then runs
        // anything it posted to the main thread.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The stored count is zero by now, which would hide the badge, so the badge still showing
        // proves the closed page dropped the answer.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_message_unread_count).getVisibility());
    }

    @Test
    public void shareRowFollowsSidebarConfigAndOpensShareLink() {
        Activity main = open(MainActivity.class, new Intent());
        View mine = mineTab(main).getView();
        // The row's label comes from the sidebar config loaded at login.
        assertEquals("邀请新乘客", text(mine, R.id.tv_share));

        click(mine.findViewById(R.id.rl_share));
        // The share URL ends with the current login token, read from the same preferences the app
        // uses.
        String token = RetrofitRequestTool.getToken(Application.getAppComponent().sp());
        Intent share = started(main, ShareActivity.class);
        String url = share.getStringExtra("URL");
        assertTrue(url, url.endsWith("/yue/share_driver?appid=YOUR_APP_ID&token=" + token + "&isopen=true"));
        WebView page = open(ShareActivity.class, share).findViewById(R.id.web_view);
        // The share screen loads exactly the URL it was given.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // The taxi sidebar block has invitePassenger 0.
        AppConfig.setDriverType(1);
        View taxi = mineTab(open(MainActivity.class, new Intent())).getView();
        assertEquals(View.GONE, taxi.findViewById(R.id.rl_share).getVisibility());
    }

    @Test
    public void evaluationShowsSummaryStarsTagsAndPagesYesterdaysComments() {
        EvaluationActivity activity = open(EvaluationActivity.class, new Intent());
        View root = activity.findViewById(android.R.id.content);
        // Waiting on one summary field is enough before the others are read, since the rest of the
        // summary is checked right after it without further waits.
        await(() -> text(root, R.id.tv_cumulative_order).equals("128"));
        assertEquals("4.5", text(root, R.id.tv_average_score));
        assertEquals("8单", text(root, R.id.tv_start_level_5_order_number));
        assertEquals("5单", text(root, R.id.tv_start_level_4_order_number));
        assertEquals("0单", text(root, R.id.tv_start_level_1_order_number));
        // The tag list shows four tags.
        assertEquals(4, list(root, R.id.rv_tag).getAdapter().getItemCount());

        RecyclerView comments = list(root, R.id.rv_evaluation);
        await(() -> comments.getAdapter().getItemCount() == 10);
        // The comments sit inside an outer scroll view, so scrolling that view to its end asks for
        // the next page: 10 then 12.
        root.findViewById(R.id.scrollView).scrollTo(0, 100_000);
        await(() -> comments.getAdapter().getItemCount() == 12);

        EvaluationFragment fragment = (EvaluationFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // A refresh starts again from the first page, so the count falls back from 12 to 10.
        fragment.onRefresh();
        await(() -> comments.getAdapter().getItemCount() == 10);
        assertEquals("系统默认评价", text(row(comments, 3), R.id.tv_content));
        // The fourth comment is dated yesterday: now minus 24 hours, formatted with the same
        // TimeUtils call the row uses.
        assertEquals(TimeUtils.paseDate(System.currentTimeMillis() - 24 * 3600 * 1000L),
                text(row(comments, 3), R.id.tv_date));
    }

    @Test
    public void statisticsForDefaultDatesAndForAChosenRange() {
        View root = open(AssessmentStatisticalActivity.class, new Intent()).findViewById(android.R.id.content);
        // The default range runs from the first of this month to today, and the expected count is
        // read from the server for that same range.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar date = Calendar.getInstance();
        String today = day.format(date.getTime());
        date.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = day.format(date.getTime());
        JSONObject expected = value(Application.getAppComponent().userRepository()
                .reqAssessment(monthStart, today));
        // The screen shows the order count followed by its unit suffix.
        await(() -> text(root, R.id.tv_order_count).equals(expected.getIntValue("order_count") + "单"));

        // Start date: six days ago, picked in the date dialog.
        ((ViewGroup) root.findViewById(R.id.time_table)).getChildAt(0).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -6);
        picker.updateDate(weekAgo.get(Calendar.YEAR), weekAgo.get(Calendar.MONTH), weekAgo.get(Calendar.DAY_OF_MONTH));
        // The positive button applies the date and reloads the statistics for the new range.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> text(root, R.id.tv_order_count).equals("4单"));
        assertEquals("1单", text(root, R.id.tv_complete_order_count));
        // 订单流水: the fares of the four orders; 收入流水: of the completed one
        assertEquals("301.16元", text(root, R.id.tv_order_recode));
        assertEquals("71.1元", text(root, R.id.tv_income_recode));
        assertEquals("4.50", text(root, R.id.tv_avg_score));
        assertEquals("0次", text(root, R.id.tv_complaints_count));
    }

    @Test
    public void messagesPageOpenByTypeMarkReadAndClearAll() {
        MessageActivity activity = open(MessageActivity.class, new Intent());
        // Back from a page on the back stack, the list's view is made again and loads once more.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new Fragment()).addToBackStack(null).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView messages = activity.findViewById(R.id.zlib_x_recycler_list);
        // After the rebuild, the first page of 10 loads again, and scrolling brings the 11th
        // message.
        await(() -> messages.getAdapter().getItemCount() == 10);
        messages.scrollBy(0, 100_000);
        await(() -> messages.getAdapter().getItemCount() == 11);

        // The first row opens the details screen and passes the message, whose title is checked.
        row(messages, 0).performClick();
        assertEquals("系统通知", ((MessageVO) started(activity,
                MessageDetailsActivity.class).getSerializableExtra("message")).title);
        // Opening it marks the message read, so the server's unread count falls from 2 to 1.
        await(() -> value(Application.getAppComponent().configRepository().getGovern()).getUnreadCount() == 1);
        // The third row opens the wallet, and the fourth opens a web page at the notice path on
        // the server's domain.
        row(messages, 2).performClick();
        started(activity, MyWalletActivity.class);
        row(messages, 3).performClick();
        assertEquals(TestSupport.server().apiDomain() + "/h5/notice/spring",
                started(activity, H5Activity.class).getStringExtra("URL"));

        // Clearing all messages needs the confirm dialog; afterwards the list is empty on screen
        // and on the server, and a toast confirms it.
        click(activity.findViewById(R.id.tx_head_right));
        ShadowDialog.getLatestDialog().findViewById(R.id.zlib_dialog_confirm).performClick();
        await(() -> messages.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(value(Application.getAppComponent().userRepository().getMsgList(1, 2)).isEmpty());
    }

    @Test
    public void helpCentreOpensAnswersAndDialsServiceNumber() {
        HelpCenterActivity activity = open(HelpCenterActivity.class, new Intent());
        RecyclerView faqs = activity.findViewById(R.id.recycler_view);
        // Three questions are seeded; the first opens its answer in a web page with its URL and
        // title.
        await(() -> faqs.getAdapter().getItemCount() == 3);
        row(faqs, 0).performClick();
        Intent answer = started(activity, H5Activity.class);
        assertEquals(TestSupport.server().apiDomain() + "/h5/faq/withdraw", answer.getStringExtra("URL"));
        assertEquals("如何提现?", answer.getStringExtra("TITLE"));

        // The customer service row opens the dialer with the service number, and does not place
        // the call.
        click(activity.findViewById(R.id.rl_contact_customer_service));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getData().toString());
    }

    @Test
    public void feedbackIsSentAndRecordedByTheServer() {
        HelpCenterActivity help = open(HelpCenterActivity.class, new Intent());
        click(help.findViewById(R.id.rl_advice_feedback));
        FeedbackActivity activity = open(FeedbackActivity.class, started(help, FeedbackActivity.class));
        // Empty feedback is refused with a toast before anything is sent, and the screen stays
        // open.
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_content)).setText("导航偶尔定位不准");
        click(activity.findViewById(R.id.btn_submit));
        // After a successful send the screen finishes itself and shows the thanks toast.
        await(activity::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The server stored the text, along with the id of the driver who sent it.
        assertEquals("导航偶尔定位不准", TestSupport.server().feedbacks().get(0).getString("content"));
        assertEquals("drv-special-1", TestSupport.server().feedbacks().get(0).getString("userUuid"));
    }

    @Test
    public void settingsHoldTheVolumeTheReceiverRecordsSaveItsChangesAndOpenAgreementsAndRecordingNotice() {
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        // The system stream is set to half its maximum, and the receiver is run by hand so the app
        // records that level before the settings open.
        audio.setStreamVolume(AudioManager.STREAM_SYSTEM, max / 2, 0);
        new SystemVolumeRceiver().onReceive(app, new Intent("android.media.VOLUME_CHANGED_ACTION"));

        Activity main = open(MainActivity.class, new Intent());
        click(mineTab(main).getView().findViewById(R.id.rl_setting));
        SettingActivity setting = open(SettingActivity.class, started(main, SettingActivity.class));
        SeekBar volume = setting.findViewById(R.id.sb_volume);
        // Integer maths, matching what the settings screen shows: with a maximum of 15, half is 7,
        // and 7 * 100 / 15 gives 46.
        int percent = max / 2 * 100 / max;
        assertEquals(percent, volume.getProgress());
        assertEquals(percent + "%", ((TextView) setting.findViewById(R.id.tv_volume)).getText().toString());

        // A user change to 80 is saved as the stored volume and applied to the stream as 80 * max
        // / 100; with a maximum of 15, that is 12.
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 80, true);
        assertEquals(80, Application.getAppComponent().userRepository().getSystemVolumeSize());
        assertEquals(80 * max / 100, audio.getStreamVolume(AudioManager.STREAM_SYSTEM));

        // The privacy and recording rows each open their own screen; started fails the test if the
        // next intent is for another screen.
        click(setting.findViewById(R.id.rl_privacy));
        started(setting, PrivacyActivity.class);
        click(setting.findViewById(R.id.rl_recording));
        started(setting, RecordingActivity.class);
    }
}
