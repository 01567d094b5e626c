package com.syrelio.driver.module.web;

import android.content.Context;
import android.content.Intent;

/**
 * The driver application page: a web page under the given title.
 */
public class RegisterActivity extends H5Activity {

    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }
}
