package com.syrelio.driver.event;

/**
 * The network state: type 1 connected, 2 not connected.
 */
public class NetworkEvent {
    /**
     * Public and mutable; any receiver of a posted event can change it.
     */
    public int type;

    public NetworkEvent(int type) {
        this.type = type;
    }
}
