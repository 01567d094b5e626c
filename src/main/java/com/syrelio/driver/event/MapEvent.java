package com.syrelio.driver.event;

/**
 * An event sent to or from the map: type says what to draw or what happened, obj1 and obj2 carry its data.
 */
public class MapEvent {
    public int type;
    public Object obj1;
    public Object obj2;

    public MapEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }

    /**
     * The two-argument constructor leaves obj2 null; receivers must check type before casting
     * either object.
     */
    public MapEvent(int type, Object obj1, Object obj2) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }
}
