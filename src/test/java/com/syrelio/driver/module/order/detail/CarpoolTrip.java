package com.syrelio.driver.module.order.detail;

import static com.syrelio.driver.support.TestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.entity.DetailPasListEntity;
import com.syrelio.driver.module.account.Screens;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.encode.RandomUtil;

import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/**
 * The seeded carpool trip main-1 of driver 13800000004: the passenger cp-1a (凭证码 2468, unpaid)
 * and the parcel cp-1b (凭证码 1357, paid), both waiting to be picked up.
 */
public final class CarpoolTrip {
    public static final String MAIN = "main-1";
    public static final String PASSENGER = "cp-1a";
    public static final String PARCEL = "cp-1b";


    private CarpoolTrip() {
    }

    /**
     * Puts the stub server back to its seed and signs the carpool driver in through the app's
     * UserRepository.
     */
    public static void signIn() {
        // Unlike Fares.signIn, this does not fetch the config.
        TestSupport.server().reset();
        Application.getAppComponent().userRepository()
                .reqLogin(RandomUtil.RandomEncrypt("13800000004"), RandomUtil.RandomEncrypt("123456"))
                .toBlocking().first();
    }

    public static CarpoolRepository carpool() {
        return Application.getAppComponent().carpoolRepository();
    }

    /**
     * The server's state of one passenger of main-1.
     */
    public static DetailPasListEntity.ListPasInfoBean passenger(String orderUuid) {
        // Reads the whole list from the server on each call, so it reflects steps taken through
        // the screen.
        for (DetailPasListEntity.ListPasInfoBean pas : carpool().getOrderDetailList(MAIN).toBlocking().first()
                .getOrderInfoList()) {
            if (pas.getOrderUuid().equals(orderUuid)) {
                return pas;
            }
        }
        // A missing passenger fails the test instead of returning null.
        throw new AssertionError("no passenger " + orderUuid);
    }

    /**
     * Moves a passenger one step on the server, as the detail screen's state change does.
     */
    public static void advance(String orderUuid, int joinStatus, String receiptCode) {
        // Every step reports the same fixed location, 22.6 and 114.0.
        carpool().stateChange(MAIN, orderUuid, joinStatus, receiptCode, 22.6, 114.0, null, 1).toBlocking().first();
    }

    /**
     * Both picked up and riding (500).
     */
    public static void pickUpBoth() {
        // Steps go 410, 420, 430 in order. Only the move to 430 carries the receipt code, which
        // the server requires for boarding.
        for (String[] pas : new String[][]{{PASSENGER, "2468"}, {PARCEL, "1357"}}) {
            advance(pas[0], 410, null);
            advance(pas[0], 420, null);
            advance(pas[0], 430, pas[1]);
        }
    }

    /**
     * Opens a screen the way the app does, through its start method called from another screen.
     */
    public static <T extends Activity> T launch(Class<T> screen, Consumer<Context> start) {
        // A plain Activity acts as the calling screen so the start method's intent is recorded.
        // The target is then created from that intent.
        start.accept(open(Activity.class, null));
        return open(screen, nextStarted(screen));
    }

    /**
     * Creates and resumes a screen; {@link #closeAll()} closes it.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Screens.open(screen, intent);
    }

    /**
     * Closes the screens opened here, so none stays registered on an event bus for later tests, and
     * lets the main looper run what they left.
     */
    public static void closeAll() {
        Screens.closeAll();
    }

    /**
     * The intent the app last started, checked to be for the given screen.
     */
    public static Intent nextStarted(Class<?> screen) {
        // Waits for an intent, then consumes it, so a second call needs a new start.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A start for a different screen, or none at all, fails with what was actually started.
        if (intent == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /**
     * Drags the slide button's thumb from its start to its end.
     */
    public static void slide(View view) {
        float y = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // The down event lands at mid-height, half the height in from the left edge. Move and up
        // follow at the right edge, 50 ms apart, at the same y.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, y, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, view.getWidth(), y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
    }
}
