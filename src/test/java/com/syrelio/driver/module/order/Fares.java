package com.syrelio.driver.module.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.entity.OrderEntity;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.encode.RandomUtil;

import java.util.HashMap;

import org.robolectric.shadows.ShadowDialog;

/**
 * The seeded drivers of the order screens, signed in through the app's UserRepository with the
 * config it caches: the special driver 13800000001 (cash payment on; ord-appoint-2 booked,
 * ord-trip-3 under way) and the taxi driver 13800000006 (cash payment off, balance 200;
 * ord-arrived-6 arrived, ord-unpaid-7 fare confirmed at 60 and unpaid).
 */
final class Fares {
    static final String SPECIAL = "13800000001";
    static final String TAXI = "13800000006";

    private Fares() {
    }

    /**
     * Resets the stub server to its seed before signing in, so each test starts from the seeded
     * orders. The config is then fetched fresh, so the cached cash-payment setting belongs to this
     * driver.
     */
    static void signIn(String phone) {
        TestSupport.server().reset();
        Application.getAppComponent().userRepository()
                .reqLogin(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt("123456")).toBlocking().first();
        Application.getAppComponent().configRepository().getV2Config(true).toBlocking().first();
    }

    static OrderRepository orders() {
        return Application.getAppComponent().orderRepository();
    }

    /**
     * The server's state of the order.
     */
    static OrderEntity order(String uuid) {
        return orders().reqOrderDetail(uuid, true).toBlocking().first();
    }

    static double driverBalance() {
        return Application.getAppComponent().userRepository().getUserInfo().toBlocking().first().balance;
    }

    /**
     * Ends the trip on the server, as the trip screen's arrival does.
     */
    static void arrive(String uuid) {
        HashMap<String, Object> arrive = new HashMap<>();
        arrive.put("orderUuid", uuid);
        orders().arrive(arrive).toBlocking().first();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view, then lets the main looper run (ButterKnife re-arms its clicks there).
     */
    static void tap(View view) {
        view.performClick();
        // Without this idle, the next tap on a ButterKnife-bound view in the same test would be
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Confirms the question dialog last shown.
     */
    static void confirm() {
        // The question dialog must be the latest one shown. Any dialog shown after it would be
        // searched instead, and the lookup would find no confirm button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.zlib_dialog_confirm));
    }
}
