package com.syrelio.driver.event;

/**
 * An event between screens: type says what happened, obj1 carries its data.
 */
public class UIEvent {
    public int type;
    public Object obj1;

    /**
     * obj1 stays null; for types that carry no data.
     */
    public UIEvent(int type) {
        this.type = type;
    }

    public UIEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }
}
