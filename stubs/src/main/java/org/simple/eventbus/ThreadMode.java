package org.simple.eventbus;

/**
 * Stand-in for the tagged event bus org.simple.eventbus (no registry serves it): the thread a
 * subscriber is called on.
 */
public enum ThreadMode {
    /** The main looper's thread. */
    MAIN
}
