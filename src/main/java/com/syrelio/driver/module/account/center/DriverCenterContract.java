package com.syrelio.driver.module.account.center;

/**
 * View-presenter pair of the driver centre; only its view type is wired by the dagger classes.
 */
public interface DriverCenterContract {

    /**
     * Empty type; nothing is called on the view through it.
     */
    interface View {
    }
}
