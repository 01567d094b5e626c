/*
 * Starts the app. onCreate builds the dependency component over an AppModule holding this
 * Application, injects the Application's own fields from it, then sets up the toast helper.
 * getAppComponent reads the static component, which stays null until onCreate has run.
 */
package com.syrelio.driver.common;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.common.dagger.AppModule;
import com.syrelio.driver.common.dagger.DaggerAppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.utils.ToastUtil;

import javax.inject.Inject;

/**
 * The app: builds the one AppComponent every screen takes its repositories from.
 */
public class Application extends android.app.Application {

    /**
     * This is static so code without a reference to the Application can reach the component; it is
     * written once in onCreate.
     */
    private static AppComponent sAppComponent;

    @Inject
    UserRepository mUserRepository;

    public static AppComponent getAppComponent() {
        return sAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // This must come after the component is stored, because inject fills mUserRepository from
        // it.
        sAppComponent.inject(this);
        ToastUtil.init(this);
    }
}
