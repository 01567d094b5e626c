package com.zenmevex.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading through Glide, tied to the lifecycle of the activity or fragment given.
 */
public class GlideUtils {
    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Glide rejects a destroyed activity, so call this only while the activity is alive.
     */
    public RequestManager with(Activity activity) {
        return Glide.with(activity);
    }

    /**
     * Glide rejects a fragment that is not attached.
     */
    public RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
