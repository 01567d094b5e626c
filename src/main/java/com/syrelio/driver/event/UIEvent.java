package com.syrelio.driver.event;

/**
 * An event between screens: type says what happened, obj1 and obj2 carry its data.
 */
public class UIEvent {
    public int type;
    public Object obj1;
    public Object obj2;

    public UIEvent(int type) {
        this.type = type;
    }

    public UIEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }

    public UIEvent(int type, Object obj1, Object obj2) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }
}
