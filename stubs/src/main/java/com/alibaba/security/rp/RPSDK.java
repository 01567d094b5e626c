package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the real-person verification SDK (face verification, which no registry
 * serves). There is no camera or verification service: each verification answers
 * {@link AUDIT#AUDIT_NOT} (not verified) on the main looper, unless a test's own call to
 * {@link #setNextResult(AUDIT)} has set the answer for the next one.
 */
public final class RPSDK {
    private static AUDIT nextResult;

    private RPSDK() {
    }

    public static void start(String token, Context context, RPCompletedListener listener) {
        AUDIT audit;
        synchronized (RPSDK.class) {
            audit = nextResult == null ? AUDIT.AUDIT_NOT : nextResult;
            nextResult = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuditResult(audit, audit.name()));
    }

    /**
     * For tests only: the answer of the next verification.
     */
    public static synchronized void setNextResult(AUDIT audit) {
        nextResult = audit;
    }

    public enum AUDIT {
        AUDIT_PASS,
        AUDIT_FAIL,
        AUDIT_NOT
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code);
    }
}
