/*
 * Implements MineComponent by wiring providers for MineFragment. The view comes from MineModule,
 * while the UserRepository, ConfigRepository and SP come from AppComponent. The view and both
 * repositories feed a MinePresenter factory. The Builder must be given both MineModule and
 * AppComponent before build, which runs initialize once to create every provider. inject hands a
 * MineFragment to a members injector built from the presenter and SP providers.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.MineContract;
import com.syrelio.driver.module.main.mine.MineFragment;
import com.syrelio.driver.module.main.mine.MineFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.MinePresenter;
import com.syrelio.driver.module.main.mine.MinePresenter_Factory;
import com.zenmevex.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMineComponent implements MineComponent {

    private Provider<MineContract.View> provideMineContractViewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ConfigRepository> configRepositoryProvider;

    private Provider<MinePresenter> minePresenterProvider;

    private Provider<SP> spProvider;

    private MembersInjector<MineFragment> mineFragmentMembersInjector;

    private DaggerMineComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. The view and repository providers are assigned before
     * minePresenterProvider, whose factory stores them. The presenter and SP providers are
     * assigned before the fragment injector that receives them. Moving a later assignment above an
     * earlier one would pass a null provider.
     */
    private void initialize(final Builder builder) {
        this.provideMineContractViewProvider =
                MineModule_ProvideMineContractViewFactory.create(builder.mineModule);
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // The AppComponent is copied into this field when the provider is built, so
                    // each get uses the component the builder held at that moment.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
                        // A null from AppComponent fails here with a NullPointerException carrying
                        // this message, instead of reaching the presenter.
                        return Preconditions.checkNotNull(
                                appComponent.userRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.configRepositoryProvider =
                new Factory<ConfigRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ConfigRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.configRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The presenter receives everything through its constructor, so a no-op member injector is
        // passed. This provider is not cached, so each get builds a new MinePresenter.
        this.minePresenterProvider =
                MinePresenter_Factory.create(
                        MembersInjectors.<MinePresenter>noOp(),
                        provideMineContractViewProvider,
                        userRepositoryProvider,
                        configRepositoryProvider);
        this.spProvider =
                new Factory<SP>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public SP get() {
                        return Preconditions.checkNotNull(
                                appComponent.sp(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider, spProvider);
    }

    @Override
    public void inject(MineFragment fragment) {
        mineFragmentMembersInjector.injectMembers(fragment);
    }

    public static final class Builder {
        private MineModule mineModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A missing module or AppComponent is rejected with an IllegalStateException naming the
         * missing class, so initialize never reads a null dependency.
         */
        public MineComponent build() {
            if (mineModule == null) {
                throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMineComponent(this);
        }

        public Builder mineModule(MineModule mineModule) {
            // Passing null throws a NullPointerException right away rather than at build time.
            this.mineModule = Preconditions.checkNotNull(mineModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
