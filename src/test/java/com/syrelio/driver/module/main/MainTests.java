package com.syrelio.driver.module.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.encode.RandomUtil;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import rx.Observable;

/**
 * The seeded drivers of the stub server, and the steps before the main screen: logging in as the
 * login screen does, the push socket the panel starts, and the value of a repository call.
 */
public final class MainTests {
    /**
     * Phone numbers of seeded stub server drivers. SPECIAL alone is public, so tests outside this
     * package can use it.
     */
    public static final String SPECIAL = "13800000001";
    static final String CARPOOL = "13800000004";
    static final String EXPRESS = "13800000005";

    private MainTests() {
    }

    public static void login(String phone) {
        AppComponent app = Application.getAppComponent();
        // Phone and password are encrypted the same way before login, and every seeded driver uses
        // 123456.
        DriverEntity driver = app.userRepository()
                .reqLogin(RandomUtil.RandomEncrypt(phone), RandomUtil.RandomEncrypt("123456"))
                .toBlocking().first();
        app.userRepository().saveAccount(phone);
        // The driver type comes from the login answer, so it can only be set after login.
        AppConfig.setDriverType(driver.businessType);
        app.configRepository().getV2Config(true).toBlocking().first();
    }

    /**
     * Runs a repository call as the screens do (io thread, result on the main looper) and returns
     * its value.
     */
    public static <T> T value(Observable<T> observable) {
        // A one-element array holds a value and a two-element array holds an error. This keeps a
        // null result apart from both "no answer yet" and a failure.
        AtomicReference<Object[]> result = new AtomicReference<>();
        observable.compose(RxUtil.applySchedulers())
                .subscribe(v -> result.set(new Object[]{v}), e -> result.set(new Object[]{null, e}));
        TestSupport.await(() -> result.get() != null);
        // Rethrows the call's error as the assertion's cause.
        if (result.get().length > 1) {
            throw new AssertionError("call failed", (Throwable) result.get()[1]);
        }
        @SuppressWarnings("unchecked") T value = (T) result.get()[0];
        return value;
    }

    /**
     * The panel asks for the push socket on resume; this starts it, which runs the panel's
     * callback, and lists it as running so that later resumes find it.
     */
    static ServiceController<SocketService> startSocket() {
        // Starts the service with flags 0 and start id 1.
        ServiceController<SocketService> socket =
                Robolectric.buildService(SocketService.class).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(RuntimeEnvironment.getApplication(), SocketService.class);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Replaces the running list with this service alone.
        shadowOf(manager).setServices(Collections.singletonList(info));
        return socket;
    }

    /**
     * The view of the main screen's page of this type.
     */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first fragment of the type. Its view is null if that fragment has no view
        // yet.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
