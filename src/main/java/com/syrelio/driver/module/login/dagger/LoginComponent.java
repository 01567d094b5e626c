/*
 * Declares the component for the login fragment, drawing on LoginModule and the app-wide
 * AppComponent, with inject as its only entry point; DaggerLoginComponent implements it.
 */
package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.login.LoginFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * 登录--Component
 *
 * */
@FragmentScrop
@Component(
        modules = LoginModule.class,
        dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginFragment fragment);
}
