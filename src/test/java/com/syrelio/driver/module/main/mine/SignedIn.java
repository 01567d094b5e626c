package com.syrelio.driver.module.main.mine;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.support.TestSupport;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.encode.RandomUtil;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

/**
 * The seeded special driver (13800000001) signed in on a fresh stub server, with the config the
 * launch screen caches, as the app has them when the mine tab opens.
 */
final class SignedIn {
    private SignedIn() {
    }

    static DriverEntity driver() {
        TestSupport.server().reset();
        AppComponent app = Application.getAppComponent();
        DriverEntity driver = value(app.userRepository().reqLogin(RandomUtil.RandomEncrypt("13800000001"),
                RandomUtil.RandomEncrypt("123456")));
        AppConfig.setDriverType(driver.businessType);
        value(app.configRepository().getV2Config(true));
        return driver;
    }

    static <T> T value(Observable<T> observable) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        observable.compose(RxUtil.applySchedulers())
                .subscribe(v -> result.set(new Object[]{v}), e -> result.set(new Object[]{null, e}));
        TestSupport.await(() -> result.get() != null);
        if (result.get().length > 1) {
            throw new AssertionError("call failed", (Throwable) result.get()[1]);
        }
        @SuppressWarnings("unchecked") T value = (T) result.get()[0];
        return value;
    }
}
