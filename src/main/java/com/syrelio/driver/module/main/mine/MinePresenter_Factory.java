/*
 * Builds MinePresenter instances for dependency injection. get pulls a view, a UserRepository and
 * a ConfigRepository from their providers, constructs a presenter with them, and then runs the
 * members injector over it. create is the static entry point that wires the four collaborators in.
 */
package com.syrelio.driver.module.main.mine;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {

    private final MembersInjector<MinePresenter> minePresenterMembersInjector;

    private final Provider<MineContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ConfigRepository> configRepositoryProvider;

    public MinePresenter_Factory(MembersInjector<MinePresenter> minePresenterMembersInjector,
                                 Provider<MineContract.View> viewProvider,
                                 Provider<UserRepository> userRepositoryProvider,
                                 Provider<ConfigRepository> configRepositoryProvider) {
        this.minePresenterMembersInjector = minePresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    /**
     * Each call asks every provider again and constructs a new presenter, so nothing here keeps
     * one shared instance.
     */
    @Override
    public MinePresenter get() {
        // injectMembers applies the member injector to the new presenter and returns that same
        // instance.
        return MembersInjectors.injectMembers(
                minePresenterMembersInjector,
                new MinePresenter(viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
    }

    public static Factory<MinePresenter> create(
            MembersInjector<MinePresenter> minePresenterMembersInjector,
            Provider<MineContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ConfigRepository> configRepositoryProvider) {
        return new MinePresenter_Factory(
                minePresenterMembersInjector,
                viewProvider,
                userRepositoryProvider,
                configRepositoryProvider);
    }
}
