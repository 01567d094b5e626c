/*
 * Keeps the view given to its constructor and returns that same object whenever the details graph
 * asks for WithdrawDetailsContract.View.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdraw.details.WithdrawDetailsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawDetailsModule {

    private WithdrawDetailsContract.View mView;

    public WithdrawDetailsModule(WithdrawDetailsContract.View view) {
        mView = view;
    }

    @Provides
    WithdrawDetailsContract.View provideWithdrawDetailsContractView() {
        return mView;
    }
}
