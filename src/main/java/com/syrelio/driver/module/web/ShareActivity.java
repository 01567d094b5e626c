/*
 * Opens the share link in the shared web screen, titled with the app's share string.
 */
package com.syrelio.driver.module.web;

import android.content.Context;

import com.syrelio.driver.R;

/**
 * 邀请/分享页面：在 WebView 中打开分享链接
 */
public class ShareActivity extends H5Activity {

    public static void actionStart(Context context, String url) {
        start(context, ShareActivity.class, url, context.getString(R.string.mine_share));
    }
}
