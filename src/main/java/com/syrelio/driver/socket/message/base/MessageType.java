package com.syrelio.driver.socket.message.base;

/**
 * Kinds of message the app sends over the push socket.
 */
public enum MessageType {
    /**
     * The first message on a connection: it carries the login token.
     */
    LOGIN,
    /**
     * Marks a position report, sent every UPLOAD_INTERVAL and on each business status change.
     */
    UPLOAD_LOCATION
}
