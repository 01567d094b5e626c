package com.syrelio.driver.socket;

/**
 * One line pushed by the server: what happened (opCode) and its data.
 */
public class SocketPushContent {
    public int opCode;
    /**
     * data may be null; order events then carry no main order uuid.
     */
    public SocketData data;
}
