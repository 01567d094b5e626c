/*
 * Declares the withdraw screen's component, which draws shared objects from AppComponent and the
 * view from WithdrawModule, and fills a WithdrawFragment through inject.
 */
package com.syrelio.driver.module.main.mine.wallet.withdraw.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * 提现
 */
@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = {WithdrawModule.class})
public interface WithdrawComponent {

  void inject(WithdrawFragment fragment);
}
