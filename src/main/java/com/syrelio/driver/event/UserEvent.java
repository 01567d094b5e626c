package com.syrelio.driver.event;

/**
 * An event about the driver's account: type says what happened (2 closes the main screen, 3 closes the
 * code screen, 4 is an account ban), obj1 carries its data.
 */
public class UserEvent {
    public int type;
    public Object obj1;

    /**
     * obj1 stays null; NewPwdActivity posts type 3 this way and IdentityActivity closes on it.
     */
    public UserEvent(int type) {
        this.type = type;
    }

    public UserEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }
}
