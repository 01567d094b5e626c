/*
 * Contract for views that show loading, report activity and toast.
 */
package com.syrelio.driver.common.i;

public interface IBaseView<T> {
    boolean isActive();
    void showLoadingView(boolean cancelable);
    void hideLoadingView();
    void toast(String message);
    void toast(int resId);
}
