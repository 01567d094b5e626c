package com.syrelio.driver.event;

/**
 * An event about the driver's messages: type says what happened, obj1 carries the message.
 */
public class MsgEvent {
    public int type;
    /**
     * Untyped; the receiver casts it according to type.
     */
    public Object obj1;

    public MsgEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }
}
