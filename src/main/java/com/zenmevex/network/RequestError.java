package com.zenmevex.network;

import java.io.IOException;

/**
 * A server answer whose code is not 0: the code and the server's message.
 */
public class RequestError extends IOException {
    /** The server's code for a missing or unknown login token. */
    public static final int TOKEN_INVALID = 1001;

    private final int mErrCode;

    /**
     * An IOException, so the response converter may throw it. Subscribers receive it as the error,
     * and getErrCode gives the server code.
     */
    public RequestError(int errCode, String msg) {
        super(msg);
        mErrCode = errCode;
    }

    public int getErrCode() {
        return mErrCode;
    }
}
