package com.syrelio.driver.socket;

/**
 * Talks to the push socket: CONNECT asks it to (re)connect, BIZ_STATUS (obj1 the new business
 * status) reports the driver's state at once; the service posts CONNECTED and DISCONNECTED.
 */
public class SocketEvent {
    public static final int CONNECT = 1;
    public static final int CONNECTED = 2;
    public static final int DISCONNECTED = 3;
    public static final int BIZ_STATUS = 106;

    /**
     * obj1 is set only by the two-argument constructor; for BIZ_STATUS it must be a non-null
     * Integer, which SocketService casts and unboxes.
     */
    public int type;
    public Object obj1;

    public SocketEvent(int type) {
        this.type = type;
    }

    public SocketEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }
}
