package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * Fragment-scoped component that depends on AppComponent for repositories and on HomeModule for
 * the view.
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = HomeModule.class)
public interface HomeComponent {
    /**
     * Fills the fragment's injected presenter; a new presenter is built on each call.
     */
    void inject(HomeFragment fragment);
}
