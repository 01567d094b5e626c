package com.syrelio.driver.event;

/**
 * An event about an order: type is the push or action code, obj1 and obj2 carry its data.
 */
public class OrderEvent {
    public int type;
    public Object obj1;
    public Object obj2;

    /**
     * Single constructor: pass null for obj1 or obj2 when the type carries no data.
     */
    public OrderEvent(int type, Object obj1, Object obj2) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }
}
