/*
 * Declares the app-wide object graph built from AppModule: provision methods hand out shared
 * objects, and inject methods fill the fields of the listed activities, service, receiver and
 * sheet. The @Singleton scope ties every binding marked with it to the life of one component
 * instance.
 */
package com.syrelio.driver.common.dagger;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.module.other.RecordingActivity;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.widget.dialog.PaymentSheet;
import com.zenmevex.utils.SP;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 全局单例
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * DaggerAppComponent answers each provision method with get() on a provider; all but
     * orderRepository are DoubleCheck-wrapped, so repeated calls return the same instance.
     */
    SP sp();

    UserRepository userRepository();

    DutyRepository dutyRepository();

    OrderRepository orderRepository();

    ConfigRepository configRepository();

    CarpoolRepository carpoolRepository();

    AMapManager amapManager();

    /**
     * The component does not construct these targets, so their injectable fields stay unset until
     * the matching inject call runs.
     */
    void inject(Application application);

    void inject(LaunchActivity activity);

    void inject(GuideActivity activity);

    void inject(MainActivity activity);

    void inject(SystemVolumeRceiver receiver);

    void inject(SocketService service);

    void inject(FirstLoginActivity activity);

    void inject(LoginActivity activity);

    void inject(PaymentSheet sheet);

    void inject(RecordingActivity activity);
}
