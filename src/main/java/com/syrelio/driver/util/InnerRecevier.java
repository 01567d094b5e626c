package com.syrelio.driver.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrelio.driver.module.login.LoginActivity;

/**
 * Listens for the system closing its dialogs: the home key and the recent-apps (multitask) key
 * are never in-app actions, so they re-arm the login screen's anti-hijacking warning.
 */
public class InnerRecevier extends BroadcastReceiver {

    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        // The reason extra may be missing; calling equals on the constants handles null.
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            // Only sets the flag; nothing here clears it.
            LoginActivity.needAlarm = true;
        }
    }
}
