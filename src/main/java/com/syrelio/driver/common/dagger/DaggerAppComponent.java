/*
 * Builds the application-wide object graph from one AppModule and exposes it through AppComponent.
 * Builder.build passes the module to the private constructor, which runs initialize once to wire
 * every Provider and MembersInjector field from the leaves up: context, then SP, then the API
 * clients, then local and remote sources, then repositories, and last the per-class injectors.
 * Bindings wrapped in DoubleCheck build one instance per component on their first get(). After
 * construction, the provision and inject methods only read these fields.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.syrelio.driver.api.CarpoolApi;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.Application_MembersInjector;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.amap.AMapManager_Factory;
import com.syrelio.driver.data.carpool.CarpoolRepository;
import com.syrelio.driver.data.carpool.CarpoolRepository_Factory;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.config.ConfigRepository_Factory;
import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.local.ConfigLocalSource_Factory;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource_Factory;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.duty.DutyRepository_Factory;
import com.syrelio.driver.data.duty.local.DutyLocalSource_Factory;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource_Factory;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.order.OrderRepository_Factory;
import com.syrelio.driver.data.order.local.OrderLocalSource;
import com.syrelio.driver.data.order.local.OrderLocalSource_Factory;
import com.syrelio.driver.data.order.local.OrderLocalSource_MembersInjector;
import com.syrelio.driver.data.order.remote.OrderRemoteSource;
import com.syrelio.driver.data.order.remote.OrderRemoteSource_Factory;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.data.user.UserRepository_Factory;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.local.UserLocalSource_Factory;
import com.syrelio.driver.data.user.remote.UserRemoteSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource_Factory;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity_MembersInjector;
import com.syrelio.driver.module.guide.GuideActivity;
import com.syrelio.driver.module.guide.GuideActivity_MembersInjector;
import com.syrelio.driver.module.launch.LaunchActivity;
import com.syrelio.driver.module.launch.LaunchActivity_MembersInjector;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.MainActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import com.syrelio.driver.module.main.mine.setting.volume.SystemVolumeRceiver_MembersInjector;
import com.syrelio.driver.module.other.RecordingActivity;
import com.syrelio.driver.module.other.RecordingActivity_MembersInjector;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.socket.SocketService_MembersInjector;
import com.syrelio.driver.widget.dialog.PaymentSheet;
import com.syrelio.driver.widget.dialog.PaymentSheet_MembersInjector;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent
        implements AppComponent
{
    /**
     * All fields below are assigned only inside initialize and never reassigned, so the graph is
     * fixed once the constructor returns.
     */
    private Provider<Context>                         provideContextProvider;
    
    /**
     * Most API clients and local sources below take this provider, so it has to be assigned before
     * any of them.
     */
    private Provider<SP>                              provideSPProvider;
    
    /**
     * Not wrapped in DoubleCheck, so whether repeated get() calls share one instance depends on
     * UserLocalSource_Factory; the DoubleCheck-wrapped UserRepository is only constructed once.
     */
    private Provider<UserLocalSource>                 userLocalSourceProvider;
    
    private Provider<DriverApi>                       provideDriverApiProvider;
    
    private Provider<DriverV2Api>                     providerDriverV2ApiProvider;
    
    private Provider<UserRemoteSource>                userRemoteSourceProvider;
    
    private Provider<UserRepository>                  userRepositoryProvider;
    
    private Provider<DutyRemoteSource>                dutyRemoteSourceProvider;
    
    private Provider<DutyRepository>                  dutyRepositoryProvider;
    
    /**
     * Used only to build orderLocalSourceProvider, so SP reaches OrderLocalSource through field
     * injection after construction rather than through its constructor.
     */
    private MembersInjector<OrderLocalSource>         orderLocalSourceMembersInjector;
    
    private Provider<OrderLocalSource>                orderLocalSourceProvider;
    
    private Provider<OrderApi>                        provideOrderApiProvider;
    
    private Provider<OrderRemoteSource>               orderRemoteSourceProvider;
    
    /**
     * Unlike the other repository fields, this provider has no DoubleCheck wrapper, so each get()
     * from orderRepository(), the SocketService injector or the PaymentSheet injector goes through
     * OrderRepository_Factory.
     */
    private Provider<OrderRepository>                 orderRepositoryProvider;
    
    private Provider<ConfigLocalSource>               configLocalSourceProvider;
    
    private Provider<CommonApi>                       provideCommonApiProvider;
    
    private Provider<ConfigApi>                       provideConfigApiProvider;
    
    private Provider<ConfigRemoteSource>              configRemoteSourceProvider;
    
    private Provider<ConfigRepository>                configRepositoryProvider;
    
    private Provider<CarpoolApi>                      provideCarpoolApiProvider;
    
    private Provider<CarpoolRepository>               carpoolRepositoryProvider;
    
    /**
     * Built from the context provider; besides amapManager(), the SocketService injector is the
     * only consumer wired here.
     */
    private Provider<AMapManager>                     aMapManagerProvider;
    
    /**
     * Each per-class injector is created once in initialize and reused for every inject call of
     * its type.
     */
    private MembersInjector<Application>              applicationMembersInjector;
    
    private MembersInjector<LaunchActivity>           launchActivityMembersInjector;
    
    private MembersInjector<GuideActivity>            guideActivityMembersInjector;
    
    private MembersInjector<MainActivity>             mainActivityMembersInjector;
    
    private MembersInjector<SystemVolumeRceiver>      systemVolumeRceiverMembersInjector;
    
    private MembersInjector<SocketService>            socketServiceMembersInjector;
    
    private MembersInjector<FirstLoginActivity>       firstLoginActivityMembersInjector;
    
    private MembersInjector<PaymentSheet>             paymentSheetMembersInjector;
    
    private MembersInjector<RecordingActivity>        recordingActivityMembersInjector;
    
    /**
     * Private, so the only way in is Builder.build, which has already checked that appModule is
     * set.
     */
    private DaggerAppComponent(Builder builder)
    {
        initialize(builder);
    }
    
    /**
     * Each builder starts a separate component with its own cached instances, so code that needs
     * one SP or UserRepository app-wide must reuse the same component.
     */
    public static Builder builder()
    {
        return new Builder();
    }
    
    /**
     * Order matters: each create call receives the current value of the fields passed to it, so a
     * field used as an argument must be assigned on an earlier line, or the factory would hold a
     * null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder)
    {
        // Context and SP are wrapped in DoubleCheck, so their module methods run at most once per
        // component, on the first get().
        this.provideContextProvider = DoubleCheck
                .provider(AppModule_ProvideContextFactory.create(builder.appModule));
        this.provideSPProvider = DoubleCheck
                .provider(AppModule_ProvideSPFactory.create(builder.appModule,
                                                            provideContextProvider));
        this.userLocalSourceProvider = UserLocalSource_Factory
                .create(provideSPProvider);
        // Every AppModule API client gets the same cached SP provider and is itself cached, so the
        // module builds each client once.
        this.provideDriverApiProvider = DoubleCheck
                .provider(AppModule_ProvideDriverApiFactory.create(builder.appModule,
                                                                   provideSPProvider));
        this.providerDriverV2ApiProvider =
                DoubleCheck.provider(AppModule_ProviderDriverV2ApiFactory.create(builder.appModule,
                                                                                 provideSPProvider));
        // Both driver API providers must exist before this line; providerDriverV2ApiProvider is
        // also reused below for the duty, config and carpool wiring.
        this.userRemoteSourceProvider = UserRemoteSource_Factory
                .create(provideDriverApiProvider,
                        providerDriverV2ApiProvider,
                        provideContextProvider);
        this.userRepositoryProvider = DoubleCheck
                .provider(UserRepository_Factory.create(userLocalSourceProvider,
                                                        userRemoteSourceProvider,
                                                        provideSPProvider));
        this.dutyRemoteSourceProvider = DutyRemoteSource_Factory
                .create(provideDriverApiProvider, providerDriverV2ApiProvider);
        // DutyLocalSource_Factory.create() takes no arguments, so the duty local source has no
        // wired dependencies; only the repository is cached.
        this.dutyRepositoryProvider = DoubleCheck
                .provider(DutyRepository_Factory
                        .create(DutyLocalSource_Factory.create(), dutyRemoteSourceProvider));
        this.orderLocalSourceMembersInjector = OrderLocalSource_MembersInjector
                .create(provideSPProvider);
        this.orderLocalSourceProvider = OrderLocalSource_Factory
                .create(orderLocalSourceMembersInjector);
        this.provideOrderApiProvider = DoubleCheck
                .provider(AppModule_ProvideOrderApiFactory.create(builder.appModule,
                                                                  provideSPProvider));
        // OrderRemoteSource takes the order API client and SP directly.
        this.orderRemoteSourceProvider = OrderRemoteSource_Factory
                .create(provideOrderApiProvider, provideSPProvider);
        this.orderRepositoryProvider = OrderRepository_Factory
                .create(orderLocalSourceProvider, orderRemoteSourceProvider);
        this.configLocalSourceProvider = ConfigLocalSource_Factory
                .create(provideSPProvider);
        this.provideCommonApiProvider = DoubleCheck
                .provider(AppModule_ProvideCommonApiFactory.create(builder.appModule,
                                                                   provideSPProvider));
        this.provideConfigApiProvider = DoubleCheck
                .provider(AppModule_ProvideConfigApiFactory.create(builder.appModule,
                                                                   provideSPProvider));
        // The config remote source combines three clients, common, config and V2 driver, so all
        // three providers must already be assigned.
        this.configRemoteSourceProvider = ConfigRemoteSource_Factory
                .create(provideCommonApiProvider,
                        provideConfigApiProvider, providerDriverV2ApiProvider);
        this.configRepositoryProvider = DoubleCheck
                .provider(ConfigRepository_Factory.create(configLocalSourceProvider,
                                                          configRemoteSourceProvider));
        this.provideCarpoolApiProvider = DoubleCheck
                .provider(AppModule_ProvideCarpoolApiFactory.create(builder.appModule,
                                                                    provideSPProvider));
        // Reuses the V2 driver and config API providers from the config wiring, so carpool and
        // config share the same cached clients.
        this.carpoolRepositoryProvider = DoubleCheck
                .provider(CarpoolRepository_Factory
                        .create(provideCarpoolApiProvider, providerDriverV2ApiProvider, provideConfigApiProvider));
        this.aMapManagerProvider = DoubleCheck
                .provider(AMapManager_Factory.create(provideContextProvider));
        // Injector wiring comes only after every repository and the map helper exist, because each
        // injector captures those providers here.
        this.applicationMembersInjector = Application_MembersInjector
                .create(userRepositoryProvider);
        // LaunchActivity receives SP plus the config and user repositories; the same
        // ConfigRepository provider also reaches PaymentSheet and RecordingActivity.
        this.launchActivityMembersInjector = LaunchActivity_MembersInjector
                .create(provideSPProvider, configRepositoryProvider,
                        userRepositoryProvider);
        this.guideActivityMembersInjector = GuideActivity_MembersInjector
                .create(provideSPProvider, userRepositoryProvider);
        this.mainActivityMembersInjector = MainActivity_MembersInjector
                .create(userRepositoryProvider);
        this.systemVolumeRceiverMembersInjector = SystemVolumeRceiver_MembersInjector
                .create(userRepositoryProvider);
        // SocketService receives the user repository, the map helper and the order repository, the
        // last being the provider without DoubleCheck noted above.
        this.socketServiceMembersInjector = SocketService_MembersInjector
                .create(userRepositoryProvider, aMapManagerProvider,
                        orderRepositoryProvider);
        this.firstLoginActivityMembersInjector = FirstLoginActivity_MembersInjector
                .create(userRepositoryProvider);
        this.paymentSheetMembersInjector = PaymentSheet_MembersInjector
                .create(orderRepositoryProvider, configRepositoryProvider);
        this.recordingActivityMembersInjector = RecordingActivity_MembersInjector
                .create(configRepositoryProvider);
    }
    
    /**
     * Provision methods only call get() on the matching field; for DoubleCheck-wrapped fields
     * every call returns the component's single instance.
     */
    @Override
    public UserRepository userRepository()
    {
        return userRepositoryProvider.get();
    }
    
    @Override
    public DutyRepository dutyRepository()
    {
        return dutyRepositoryProvider.get();
    }
    
    @Override
    public OrderRepository orderRepository()
    {
        return orderRepositoryProvider.get();
    }
    
    @Override
    public ConfigRepository configRepository()
    {
        return configRepositoryProvider.get();
    }
    
    @Override
    public CarpoolRepository carpoolRepository()
    {
        return carpoolRepositoryProvider.get();
    }
    
    @Override
    public AMapManager amapManager()
    {
        return aMapManagerProvider.get();
    }
    
    @Override
    public SP sp()
    {
        return provideSPProvider.get();
    }
    
    /**
     * Each inject call delegates to the injector built in initialize, filling the target's members
     * from this component's providers.
     */
    @Override
    public void inject(Application application)
    {
        applicationMembersInjector.injectMembers(application);
    }
    
    @Override
    public void inject(LaunchActivity activity)
    {
        launchActivityMembersInjector.injectMembers(activity);
    }
    
    @Override
    public void inject(GuideActivity activity)
    {
        guideActivityMembersInjector.injectMembers(activity);
    }
    
    @Override
    public void inject(MainActivity activity)
    {
        mainActivityMembersInjector.injectMembers(activity);
    }
    
    @Override
    public void inject(SystemVolumeRceiver receiver)
    {
        systemVolumeRceiverMembersInjector.injectMembers(receiver);
    }
    
    @Override
    public void inject(SocketService service)
    {
        socketServiceMembersInjector.injectMembers(service);
    }
    
    @Override
    public void inject(FirstLoginActivity activity)
    {
        firstLoginActivityMembersInjector.injectMembers(activity);
    }
    
    /**
     * LoginActivity has no injector field; the no-op injector leaves the activity unchanged.
     */
    @Override
    public void inject(LoginActivity activity)
    {
        MembersInjectors.<LoginActivity>noOp().injectMembers(activity);
    }
    
    @Override
    public void inject(PaymentSheet sheet)
    {
        paymentSheetMembersInjector.injectMembers(sheet);
    }
    
    @Override
    public void inject(RecordingActivity activity)
    {
        recordingActivityMembersInjector.injectMembers(activity);
    }
    
    /**
     * Holds the one required module; build() refuses a builder whose module was never set.
     */
    public static final class Builder
    {
        private AppModule appModule;
        
        private Builder()
        {
        }
        
        /**
         * Every build() call creates a separate component with its own cached instances, even when
         * made on the same Builder.
         */
        public AppComponent build()
        {
            if (appModule == null)
            {
                // A missing module surfaces here as IllegalStateException naming AppModule, before
                // any provider is wired.
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }
        
        public Builder appModule(AppModule appModule)
        {
            // A null module fails here in checkNotNull with NullPointerException rather than later
            // in build(); calling this twice keeps the last module.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
