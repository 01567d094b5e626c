package com.syrelio.driver.module.main.orders.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.orders.OrderListFragment;
import com.zenmevex.annotation.FragmentScrop;

import dagger.Component;

/**
 * Fragment-scoped component that depends on AppComponent for repositories and on OrderListModule for
 * the view.
 */
@FragmentScrop
@Component(dependencies = AppComponent.class, modules = OrderListModule.class)
public interface OrderListComponent {
    /**
     * Fills the fragment's injected fields; called from its onAttach.
     */
    void inject(OrderListFragment fragment);
}
