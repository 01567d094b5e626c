/*
 * Contract for presenters that start and stop their subscriptions.
 */
package com.syrelio.driver.common.i;

public interface IBasePresenter {
    void subscribe();
    void unsubscribe();
}
