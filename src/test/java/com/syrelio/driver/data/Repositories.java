package com.syrelio.driver.data;

import static org.junit.Assert.fail;

import android.content.Context;

import com.syrelio.driver.api.CarpoolApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.config.IConstants;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.carpool.CarpoolRepository_Factory;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.order.OrderRepository_Factory;
import com.syrelio.driver.data.order.local.OrderLocalSource_Factory;
import com.syrelio.driver.data.order.local.OrderLocalSource_MembersInjector;
import com.syrelio.driver.data.order.remote.OrderRemoteSource_Factory;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.data.user.UserRepository_Factory;
import com.syrelio.driver.data.user.local.UserLocalSource_Factory;
import com.syrelio.driver.data.user.remote.UserRemoteSource_Factory;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.network.RequestError;
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.SP;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import rx.Observable;

/**
 * The repositories joined through their checked-in factories, as DaggerAppComponent joins them,
 * on the CONFIG preferences; and the results of their calls, delivered on the main looper.
 */
final class Repositories {
    final Context app = RuntimeEnvironment.getApplication();
    final SP sp = new SP(app, IConstants.CONFIG);
    private final Retrofit retrofit = RetrofitRequestTool.getRetrofit(sp);

    UserRepository user() {
        return UserRepository_Factory.create(UserLocalSource_Factory.create(() -> sp),
                UserRemoteSource_Factory.create(() -> retrofit.create(DriverApi.class),
                        () -> retrofit.create(DriverV2Api.class), () -> app), () -> sp).get();
    }

    OrderRepository order() {
        return OrderRepository_Factory.create(OrderLocalSource_Factory.create(OrderLocalSource_MembersInjector.create(() -> sp)),
                OrderRemoteSource_Factory.create(() -> retrofit.create(OrderApi.class), () -> sp)).get();
    }

    CarpoolRepository carpool() {
        return CarpoolRepository_Factory.create(() -> retrofit.create(CarpoolApi.class),
                () -> retrofit.create(DriverV2Api.class), () -> retrofit.create(ConfigApi.class)).get();
    }

    static <T> T value(Observable<T> observable) {
        Object[] result = run(observable);
        if (result[1] != null) {
            throw new AssertionError("call failed", (Throwable) result[1]);
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    /**
     * The server's error code of a call that must fail.
     */
    static int errorCode(Observable<?> observable) {
        Object[] result = run(observable);
        if (!(result[1] instanceof RequestError)) {
            fail("expected a server error, got " + (result[1] != null ? result[1] : result[0]));
        }
        return ((RequestError) result[1]).getErrCode();
    }

    private static Object[] run(Observable<?> observable) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        observable.compose(RxUtil.applySchedulers())
                .subscribe(v -> result.set(new Object[]{v, null}), e -> result.set(new Object[]{null, e}));
        TestSupport.await(() -> result.get() != null);
        return result.get();
    }
}
