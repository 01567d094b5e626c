package com.syrelio.driver.module.main.mine.wallet.withdraw.record.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * No binding in this component is scoped, so it does not cause any caching.
 */
@FragmentScrop
@Component(modules = WithdrawRecordModule.class, dependencies = AppComponent.class)
public interface WithdrawRecordComponent {
    /**
     * Fills the fragment's injected fields. It needs a component built with both the module and
     * the app component.
     */
    void inject(WithdrawRecordFragment fragment);
}
