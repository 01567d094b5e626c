package com.syrelio.driver.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.stubserver.StubServer;

import java.util.function.BooleanSupplier;

/**
 * Shared test helpers. Call {@link #server()} from a @BeforeClass: Robolectric runs @BeforeClass
 * before it creates the Application, so the app reads api.domain and socket.domain after the stub
 * server has set them. The server starts once and keeps its state for the whole run.
 */
public final class TestSupport {
    private static final long DEFAULT_TIMEOUT_MILLIS = 10_000;

    private TestSupport() {
    }

    public static StubServer server() {
        // start() gives the same instance on every call, so each test class can call this. The
        // ApiConfig fields are set again each time.
        StubServer server = StubServer.start();
        ApiConfig.APP_DOMAIN = server.apiDomain();
        ApiConfig.SOCKET_DOMAIN = server.socketDomain();
        return server;
    }

    /**
     * Idles the main looper until the condition holds; fails after 10 s. Network calls run on Rx
     * io threads and deliver on the main looper, so results arrive while this idles.
     */
    public static void await(BooleanSupplier condition) {
        await(condition, DEFAULT_TIMEOUT_MILLIS);
    }

    public static void await(BooleanSupplier condition, long timeoutMillis) {
        // The condition is checked after an idle and before the deadline test. A condition that
        // already holds passes even with a timeout of 0.
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            try {
                // The sleep gives the Rx io threads time to post their results for the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the test fails.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
