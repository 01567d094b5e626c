/*
 * Holds the view passed in at construction and returns it whenever the component asks for a
 * WithdrawContract.View; it performs no null check of its own.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawContract;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawModule {

    private WithdrawContract.View mView;

    public WithdrawModule(WithdrawContract.View view) {
        mView = view;
    }

    @Provides
    WithdrawContract.View provideWithdrawalContractView() {
        return mView;
    }
}
