package com.syrelio.driver.module.city

import rx.functions.Action1

/**
 * Swallows load failures, so on error the list simply stays empty.
 */
internal object GetOpenedCityErrorAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        // Errors while loading the opened cities are ignored
    }
}
