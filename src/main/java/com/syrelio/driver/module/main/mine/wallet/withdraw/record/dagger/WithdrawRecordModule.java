/*
 * Keeps the view given at construction and returns that same object whenever a
 * WithdrawRecordContract.View is requested, so every presenter built from this module talks to
 * that one view.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordContract;

import dagger.Provides;

@dagger.Module
public class WithdrawRecordModule {
    private WithdrawRecordContract.View mView;

    public WithdrawRecordModule(WithdrawRecordContract.View view) {
        mView = view;
    }

    @Provides
    WithdrawRecordContract.View provideWithdrawRecordContractView() {
        return mView;
    }
}
