package com.syrelio.driver.module.web;

import android.content.Context;

/**
 * The driver application page: a web page under the given title.
 */
public class RegisterActivity extends H5Activity {

    /**
     * Launches this subclass, so it gets H5Activity's page handling with its own activity class.
     */
    public static void actionStart(Context context, String url, String title) {
        start(context, RegisterActivity.class, url, title);
    }
}
