/*
 * Supplies the app-wide objects to the component: the Context passed in, an SP preference store
 * named IConstants.CONFIG over that Context, and one client for each of the six Api interfaces.
 * Every provider is @Singleton, so the component builds each object once and hands the same one to
 * every caller. Each Api client comes from RetrofitRequestTool.getRetrofit, given the shared SP.
 */
package com.syrelio.driver.common.dagger;

import android.content.Context;

import com.syrelio.driver.api.CarpoolApi;
import com.syrelio.driver.api.CommonApi;
import com.syrelio.driver.api.ConfigApi;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.api.OrderApi;
import com.syrelio.driver.config.IConstants;
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.SP;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The app-wide objects: the Context, the CONFIG preferences and the Api clients.
 */
@Module
public class AppModule {

    private final Context mContext;

    /**
     * Application passes itself here, so the kept Context lives as long as the app.
     */
    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    SP provideSP(Context context) {
        return new SP(context, IConstants.CONFIG);
    }

    @Provides
    @Singleton
    DriverApi provideDriverApi(SP sp) {
        // Every Api provider takes the singleton SP, so all the clients are built over the same
        // preference store.
        return RetrofitRequestTool.getRetrofit(sp).create(DriverApi.class);
    }

    @Provides
    @Singleton
    DriverV2Api providerDriverV2Api(SP sp) {
        return RetrofitRequestTool.getRetrofit(sp).create(DriverV2Api.class);
    }

    @Provides
    @Singleton
    OrderApi provideOrderApi(SP sp) {
        return RetrofitRequestTool.getRetrofit(sp).create(OrderApi.class);
    }

    @Provides
    @Singleton
    CommonApi provideCommonApi(SP sp) {
        return RetrofitRequestTool.getRetrofit(sp).create(CommonApi.class);
    }

    @Provides
    @Singleton
    ConfigApi provideConfigApi(SP sp) {
        return RetrofitRequestTool.getRetrofit(sp).create(ConfigApi.class);
    }

    @Provides
    @Singleton
    CarpoolApi provideCarpoolApi(SP sp) {
        return RetrofitRequestTool.getRetrofit(sp).create(CarpoolApi.class);
    }
}
