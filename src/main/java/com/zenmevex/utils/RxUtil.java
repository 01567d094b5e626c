package com.zenmevex.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx helpers.
 */
public class RxUtil {

    /**
     * Subscribes on the io threads and delivers on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // Use with compose(). Subscribers may touch views, because results arrive on the main
        // thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
