package com.zenmevex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a number filled in; the driver places the call there.
 */
public class PhoneUtils {
    public static void skip(Context context, String phone) {
        // ACTION_DIAL needs no permission; it only fills in the number.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Android throws when a non-activity context starts an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Same as skip: the app holds no CALL_PHONE permission, so the call goes through the dialer. */
    public static void callPhones(Context context, String phone) {
        skip(context, phone);
    }
}
